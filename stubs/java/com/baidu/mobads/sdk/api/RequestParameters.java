// Stand-in for the Baidu mobads SDK (not served): com.baidu.mobads.sdk.api.RequestParameters.
package com.baidu.mobads.sdk.api;

/**
 * Options of a native (feed) ad request; the app sets none.
 */
public final class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
