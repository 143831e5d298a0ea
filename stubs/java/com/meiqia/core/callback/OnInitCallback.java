// Stand-in for the Meiqia customer-service SDK (not served): com.meiqia.core.callback.OnInitCallback.
package com.meiqia.core.callback;

/**
 * Result of {@code MQConfig.init}.
 */
public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
