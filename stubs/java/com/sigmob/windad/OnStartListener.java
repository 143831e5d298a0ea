// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.OnStartListener.
package com.sigmob.windad;

/**
 * Outcome of {@link WindAds#start}.
 */
public interface OnStartListener {

    void onStartSuccess();

    void onStartFail(String error);
}
