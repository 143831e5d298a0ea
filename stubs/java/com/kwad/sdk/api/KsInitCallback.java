// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsInitCallback.
package com.kwad.sdk.api;

/**
 * Outcome of {@link KsAdSDK#start()}.
 */
public interface KsInitCallback {

    void onSuccess();

    void onFail(int code, String msg);
}
