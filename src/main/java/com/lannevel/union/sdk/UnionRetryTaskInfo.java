package com.lannevel.union.sdk;

/**
 * A second-reward ("retry") task a network offered after a reward ad, and the platform it belongs
 * to ("kuaishou").
 */
public final class UnionRetryTaskInfo {
    private final String platform;

    public UnionRetryTaskInfo(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
