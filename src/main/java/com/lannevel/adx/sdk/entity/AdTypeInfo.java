/*
 * Plain mutable holder: callers fill it through the setters and read it back through the matching
 * getters, and nothing here checks or converts values, so an unset String stays null and an unset
 * number stays 0.
 */
package com.lannevel.adx.sdk.entity;

/**
 * The waterfall entry chosen for one load: network, unit, price, position, lifetime, slot type and
 * video kind ("rw" reward, "fs" full screen, ...).
 */
public final class AdTypeInfo {
    private String source;
    private String unitId;
    /**
     * Price kept as text, so whoever compares prices must parse it first.
     */
    private String cpm;
    /**
     * Position kept as text too; the setter's camel-case parameter writes this snake-case field.
     */
    private String wf_sort;
    private long valid_time;
    /**
     * Slot type as a bare int code, not interpreted in this class.
     */
    private int st;
    private String videoAdType;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wfSort) {
        this.wf_sort = wfSort;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setValid_time(long validTime) {
        this.valid_time = validTime;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public String getVideoAdType() {
        return videoAdType;
    }

    public void setVideoAdType(String videoAdType) {
        this.videoAdType = videoAdType;
    }
}
