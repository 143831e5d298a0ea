// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.listener.IInitListener.
package com.heytap.msp.mobad.api.listener;

/**
 * Outcome of {@code MobAdManager.init}.
 */
public interface IInitListener {

    void onSuccess();

    void onFailed(String error);
}
