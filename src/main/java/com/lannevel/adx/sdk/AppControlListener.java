package com.lannevel.adx.sdk;

/**
 * Result of the ADX app-control request: whether ads are active for the app.
 */
public interface AppControlListener {
    void onSuccess(boolean isActive);

    void onFailed();
}
