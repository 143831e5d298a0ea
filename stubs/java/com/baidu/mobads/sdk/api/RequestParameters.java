// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.RequestParameters.
package com.baidu.mobads.sdk.api;

/**
 * Options of an ad request. The stand-in's ads load at once, so an extra such as a splash's
 * timeout is always met and is not kept.
 */
public final class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
