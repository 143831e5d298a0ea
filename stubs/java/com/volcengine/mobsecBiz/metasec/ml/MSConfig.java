// Stand-in for the Volcengine mobsec SDK (not served): com.volcengine.mobsecBiz.metasec.ml.MSConfig.
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of one app id, made with {@link Builder}.
 */
public class MSConfig {

    final String appId;
    final String appKey;
    final int clientType;
    final String channel;
    final Map<String, String> advanceInfo;
    final List<IDataObserver> dataObservers;

    MSConfig(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        clientType = builder.clientType;
        channel = builder.channel;
        advanceInfo = new HashMap<>(builder.advanceInfo);
        dataObservers = new ArrayList<>(builder.dataObservers);
    }

    public static class Builder {

        private final String appId;
        private final String appKey;
        private final int clientType;
        private String channel;
        private final Map<String, String> advanceInfo = new HashMap<>();
        private final List<IDataObserver> dataObservers = new ArrayList<>();

        public Builder(String appId, String appKey, int clientType) {
            this.appId = appId;
            this.appKey = appKey;
            this.clientType = clientType;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder addAdvanceInfo(String key, String value) {
            advanceInfo.put(key, value);
            return this;
        }

        public Builder addDataObserver(IDataObserver observer) {
            dataObservers.add(observer);
            return this;
        }

        public MSConfig build() {
            return new MSConfig(this);
        }
    }
}
