package com.lannevel.adx.sdk.entity;

/**
 * The price to tell a network in a bidding win/loss notice, and the network it came from (empty
 * when the notice keeps its own price).
 */
public final class BiddingReportData {
    private String source = "";
    private double reportCpm;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Yuan.
     */
    public double getReportCpm() {
        return reportCpm;
    }

    public void setReportCpm(double reportCpm) {
        this.reportCpm = reportCpm;
    }
}
