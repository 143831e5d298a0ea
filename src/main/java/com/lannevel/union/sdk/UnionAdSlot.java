package com.lannevel.union.sdk;

import com.lannevel.adx.sdk.AdTool;

/**
 * One ad request of the mediation: the slot, the network unit and app being asked, and the
 * waterfall or bidding position the request stands for (cpm, wf_sort, wf_switch "1" waterfall,
 * "2" bidding, "3" other-ads pool). Loaders copy it into the ad's AdInfo. Chains rewrite it
 * before each network, so tasks that run in parallel work on clones.
 */
public final class UnionAdSlot implements Cloneable {
    private long slotId;
    private String unitId;
    private String appId;
    private String placementId;
    private String cpm = "0";
    private String rpm;
    private String wf_sort = "";
    private String wf_switch = "";
    private String is_fs = "0";
    private long valid_time;
    private int rty_cn;
    private int slotType;
    private int adCount = 1;
    private int req_count = 1;
    private boolean bidding;
    private boolean biddingSlot;
    private boolean high;
    private boolean otherAD;
    private boolean is_force;
    private int scene;
    private int screenType = 1;
    private float expressViewWidth;
    private float expressViewHeight;
    private String appInfo;
    private String webInfo;
    private String template;
    private int ad_online_staus;
    private long startFetchTime = System.currentTimeMillis();

    @Override
    public UnionAdSlot clone() throws CloneNotSupportedException {
        return (UnionAdSlot) super.clone();
    }

    public long getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * A new unit means a new fetch, so the fetch start time is taken here too.
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
        this.startFetchTime = System.currentTimeMillis();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Yuan, as text.
     */
    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wfSort) {
        this.wf_sort = wfSort;
    }

    public String getWf_switch() {
        return wf_switch;
    }

    public void setWf_switch(String wfSwitch) {
        this.wf_switch = wfSwitch;
    }

    /**
     * "1" when the entry is a full-screen video standing for a reward one.
     */
    public void setIs_fs(String isFs) {
        this.is_fs = isFs;
    }

    /**
     * Ms the loaded ad stays valid.
     */
    public long getValid_time() {
        return valid_time;
    }

    public void setValid_time(long validTime) {
        this.valid_time = validTime;
    }

    public int getRty_cn() {
        return rty_cn;
    }

    public void setRty_cn(int rtyCn) {
        this.rty_cn = rtyCn;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    /**
     * How many waterfall requests run for the slot at once.
     */
    public int getReq_count() {
        return req_count;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public void setBiddingSlot(boolean biddingSlot) {
        this.biddingSlot = biddingSlot;
    }

    /**
     * A load that only looks for an ad above the highest cached price.
     */
    public boolean isHigh() {
        return high;
    }

    public void setHigh(boolean high) {
        this.high = high;
    }

    /**
     * The slot of the "other ads" pool.
     */
    public boolean isOtherAD() {
        return otherAD;
    }

    /**
     * The ad must be watched to its end.
     */
    public boolean isIs_force() {
        return is_force;
    }

    public int getScene() {
        return scene;
    }

    /**
     * 1 portrait, 2 landscape.
     */
    public int getScreenType() {
        return screenType;
    }

    /**
     * Dp; 0 lets the loaders use the screen width.
     */
    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getWebInfo() {
        return webInfo;
    }

    public String getTemplate() {
        return template;
    }

    public int getAd_online_staus() {
        return ad_online_staus;
    }

    /**
     * When the current fetch started (the last unit change).
     */
    public long getStartFetchTime() {
        return startFetchTime;
    }

    public static final class Builder {
        private final UnionAdSlot slot = new UnionAdSlot();

        public Builder setSlotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSlotType(int slotType) {
            slot.slotType = slotType;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        /**
         * The slot's parallel waterfall requests and whether it is the other-ads slot come from
         * the ad config.
         */
        public UnionAdSlot build() {
            if (AdTool.getAdTool() != null) {
                slot.req_count = Math.max(1, AdTool.getAdTool().getAdxManager().getWfReqCount(slot.slotId));
                slot.otherAD = slot.slotId == AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            }
            return slot;
        }
    }
}
