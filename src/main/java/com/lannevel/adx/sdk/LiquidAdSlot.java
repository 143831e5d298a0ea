/*
 * Carries the parameters of one ad request from the caller to the request layer; the getters only
 * read. The Builder creates a single instance up front and each setter writes straight into it.
 * Fields left unset keep their declared defaults: null strings, zero numbers and false flags,
 * except orientation 1, req_count 1 and startFetchTime. No setter checks or converts its value.
 */
package com.lannevel.adx.sdk;

/**
 * What one ADX ad request asks for: the slot and unit, the waterfall position and price it stands
 * for, and how the ad is to be shown. Built with {@link Builder}.
 */
public final class LiquidAdSlot {
    private long slotId;
    private String unitId;
    private String rpm;
    private boolean plugin;
    private String appInfo;
    private String webInfo;
    private String source;
    /**
     * Defaults to portrait when the caller never sets an orientation.
     */
    private int orientation = 1;
    private String cpm;
    private String wf_sort;
    private String wf_switch;
    private long valid_time;
    /**
     * Stamped when the object is made, and that happens in the Builder's field initializer, so
     * without setStartFetchTime the time counts from the Builder's creation, not from build().
     */
    private long startFetchTime = System.currentTimeMillis();
    /**
     * Starts at 1, so a slot built without setReq_count counts as the first request.
     */
    private int req_count = 1;
    private int rty_cn;
    private boolean is_force;

    public long getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getRpm() {
        return rpm;
    }

    /**
     * True when the request comes from the plugin process.
     */
    public boolean isPlugin() {
        return plugin;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getWebInfo() {
        return webInfo;
    }

    /**
     * The dsp asked for ("adx", "ctest"); empty for the default.
     */
    public String getSource() {
        return source;
    }

    /**
     * 1 portrait, 0 landscape.
     */
    public int getOrientation() {
        return orientation;
    }

    public String getCpm() {
        return cpm;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public String getWf_switch() {
        return wf_switch;
    }

    public long getValid_time() {
        return valid_time;
    }

    public long getStartFetchTime() {
        return startFetchTime;
    }

    public int getReq_count() {
        return req_count;
    }

    public int getRty_cn() {
        return rty_cn;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public static final class Builder {
        /**
         * Created together with the Builder; every setter returns this same builder so calls can
         * be chained.
         */
        private final LiquidAdSlot slot = new LiquidAdSlot();

        public Builder setSlotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setUnitId(String unitId) {
            slot.unitId = unitId;
            return this;
        }

        public Builder setRpm(String rpm) {
            slot.rpm = rpm;
            return this;
        }

        public Builder setPlugin(boolean plugin) {
            slot.plugin = plugin;
            return this;
        }

        public Builder setAppInfo(String appInfo) {
            slot.appInfo = appInfo;
            return this;
        }

        public Builder setWebInfo(String webInfo) {
            slot.webInfo = webInfo;
            return this;
        }

        public Builder setSource(String source) {
            slot.source = source;
            return this;
        }

        /**
         * Stored as given; values other than 0 and 1 are not rejected.
         */
        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setCpm(String cpm) {
            slot.cpm = cpm;
            return this;
        }

        public Builder setWf_sort(String wfSort) {
            slot.wf_sort = wfSort;
            return this;
        }

        public Builder setWf_switch(String wfSwitch) {
            slot.wf_switch = wfSwitch;
            return this;
        }

        public Builder setValid_time(long validTime) {
            slot.valid_time = validTime;
            return this;
        }

        public Builder setStartFetchTime(long startFetchTime) {
            slot.startFetchTime = startFetchTime;
            return this;
        }

        public Builder setReq_count(int reqCount) {
            slot.req_count = reqCount;
            return this;
        }

        public Builder setRty_cn(int rtyCn) {
            slot.rty_cn = rtyCn;
            return this;
        }

        public Builder setIs_force(boolean isForce) {
            slot.is_force = isForce;
            return this;
        }

        /**
         * Returns the very instance the setters filled, not a copy, so a setter called on the
         * builder after build() changes the slot already handed out, and calling build() twice
         * gives the same object.
         */
        public LiquidAdSlot build() {
            return slot;
        }
    }
}
