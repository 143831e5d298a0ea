/*
 * Turns the ADX's JSON reply into plain objects: the reply code, the list of bids and the backup
 * network names. fromJson reads only the code, the bid array and adx_backup. Within each bid, only
 * id, adsystem, silence and the admnative title and video assets come from the JSON. Every other
 * Bid field stays at its default until the request layer fills it through the setters. Bid,
 * Admnative and Asset are Serializable, so a bid can be written out with Java serialization
 * together with whatever holds it.
 */
package com.lannevel.adx.sdk.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ADX's reply to an ad request: {@code {"code":0, "bid":[...], "adx_backup":["gdt",...]}}.
 * Code 0 with bids is a fill; any other code is no fill.
 */
public final class AdItem {
    /**
     * Stays -1 until parsed, and fromJson also uses -1 when the reply has no code, so a missing
     * code reads as no fill.
     */
    private int code = -1;
    /**
     * Never null: it starts empty and fromJson appends to it, so an absent bid array leaves an
     * empty list.
     */
    private List<Bid> bid = new ArrayList<>();
    private List<String> adxBackupList = new ArrayList<>();

    /**
     * Returns null for a null reply.
     */
    public static AdItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdItem item = new AdItem();
        // optInt also turns a numeric string such as "0" into 0, while a non-numeric value falls
        // back to -1.
        item.code = json.optInt("code", -1);
        JSONArray bids = json.optJSONArray("bid");
        if (bids != null) {
            for (int i = 0; i < bids.length(); i++) {
                JSONObject b = bids.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the array.
                if (b != null) {
                    item.bid.add(Bid.fromJson(b));
                }
            }
        }
        JSONArray backup = json.optJSONArray("adx_backup");
        if (backup != null) {
            for (int i = 0; i < backup.length(); i++) {
                // optString gives "" for a missing entry and the text form for a non-string one,
                // so the list keeps the array's length and order.
                item.adxBackupList.add(backup.optString(i));
            }
        }
        return item;
    }

    public int getCode() {
        return code;
    }

    public List<Bid> getBid() {
        return bid;
    }

    /**
     * The ad networks to try, in order, when the ADX answers with a placeholder bid.
     */
    public List<String> getAdxBackupList() {
        return adxBackupList;
    }

    /**
     * One ad of the reply, plus what the request layer adds to it about the slot and request.
     */
    public static final class Bid implements Serializable {
        private String id;
        private String adSystem;
        private boolean silence;
        /**
         * Starts as an empty creative, so getAdmnative is never null even when the reply has no
         * admnative; RewardVideoActivity reads the assets without a null check.
         */
        private Admnative admnative = new Admnative();
        /**
         * The fields from here on are not read from the reply; they stay at zero, null or false
         * until the request layer sets them.
         */
        private long slotId;
        private int process;
        private String unit_id;
        private int scene;
        private String dsp;
        private String appInfo;
        private String webInfo;
        private boolean adShowReadTime;
        private String complainUrl;
        private long effectiveTime;
        private List<String> formSubmitPatterns;
        private long slotWaitTime;
        /**
         * Defaults to 1, like the slot's orientation.
         */
        private int orientation = 1;
        private String cpm;
        private String rpm;
        private String wf_sort;
        private String wf_switch;
        private long valid_time;
        private long rep_time;
        private int req_count;
        private int rty_cn;
        private boolean is_force;

        static Bid fromJson(JSONObject json) {
            Bid bid = new Bid();
            // optString returns "" for a missing key, so id and adSystem are never null after
            // parsing; silence defaults to false.
            bid.id = json.optString("id");
            bid.adSystem = json.optString("adsystem");
            bid.silence = json.optBoolean("silence");
            JSONObject nativeJson = json.optJSONObject("admnative");
            // Without admnative the bid keeps a null title and an empty asset list.
            if (nativeJson != null) {
                bid.admnative.title = nativeJson.optString("title");
                JSONArray assets = nativeJson.optJSONArray("assets");
                if (assets != null) {
                    for (int i = 0; i < assets.length(); i++) {
                        JSONObject a = assets.optJSONObject(i);
                        // Asset entries that are not objects are skipped.
                        if (a != null) {
                            Asset asset = new Asset();
                            asset.videoUrl = a.optString("video_url");
                            // A missing or non-numeric duration becomes 0 seconds.
                            asset.duration = a.optDouble("duration", 0);
                            bid.admnative.assets.add(asset);
                        }
                    }
                }
            }
            return bid;
        }

        public String getId() {
            return id;
        }

        /**
         * "__sdk__&lt;network&gt;" marks a placeholder: the ADX sends no ad of its own.
         */
        public String getAdSystem() {
            return adSystem;
        }

        public void setAdSystem(String adSystem) {
            // Lets the request layer replace the system name read from the reply.
            this.adSystem = adSystem;
        }

        /**
         * True when an installed app must not be opened for the user.
         */
        public boolean isSilence() {
            return silence;
        }

        public Admnative getAdmnative() {
            return admnative;
        }

        public long getSlotId() {
            return slotId;
        }

        public void setSlotId(long slotId) {
            this.slotId = slotId;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unitId) {
            this.unit_id = unitId;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public String getDsp() {
            return dsp;
        }

        public void setDsp(String dsp) {
            this.dsp = dsp;
        }

        public void setAppInfo(String appInfo) {
            this.appInfo = appInfo;
        }

        public void setWebInfo(String webInfo) {
            this.webInfo = webInfo;
        }

        public void setAdShowReadTime(boolean adShowReadTime) {
            this.adShowReadTime = adShowReadTime;
        }

        public void setComplainUrl(String complainUrl) {
            this.complainUrl = complainUrl;
        }

        public void setEffectiveTime(long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setFormSubmitPatterns(List<String> formSubmitPatterns) {
            this.formSubmitPatterns = formSubmitPatterns;
        }

        public void setSlotWaitTime(long slotWaitTime) {
            this.slotWaitTime = slotWaitTime;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setCpm(String cpm) {
            this.cpm = cpm;
        }

        public void setRpm(String rpm) {
            this.rpm = rpm;
        }

        public void setWf_sort(String wfSort) {
            this.wf_sort = wfSort;
        }

        public void setWf_switch(String wfSwitch) {
            this.wf_switch = wfSwitch;
        }

        public void setValid_time(long validTime) {
            this.valid_time = validTime;
        }

        public void setRep_time(long repTime) {
            this.rep_time = repTime;
        }

        public void setReq_count(int reqCount) {
            this.req_count = reqCount;
        }

        public void setRty_cn(int rtyCn) {
            this.rty_cn = rtyCn;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public void setIs_force(boolean isForce) {
            this.is_force = isForce;
        }

        @Override
        public String toString() {
            // Leaves out the creative and most request fields, so two bids with different assets
            // can print the same text.
            return "Bid{id=" + id + ", adSystem=" + adSystem + ", slotId=" + slotId + ", unit_id=" + unit_id
                    + ", dsp=" + dsp + ", cpm=" + cpm + ", wf_sort=" + wf_sort + "}";
        }
    }

    /**
     * The ad's creative.
     */
    public static final class Admnative implements Serializable {
        private String title;
        /**
         * Final and filled in place by Bid.fromJson; getAssets hands out this same list, so
         * changes made through it alter the bid.
         */
        private final List<Asset> assets = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<Asset> getAssets() {
            return assets;
        }
    }

    public static final class Asset implements Serializable {
        /**
         * Taken from video_url; "" when the reply has none.
         */
        private String videoUrl;
        private double duration;

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * Seconds.
         */
        public double getDuration() {
            return duration;
        }
    }
}
