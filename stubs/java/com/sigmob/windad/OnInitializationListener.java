// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.OnInitializationListener.
package com.sigmob.windad;

/**
 * Outcome of {@link WindAds#init}.
 */
public interface OnInitializationListener {

    void onInitializationSuccess();

    void onInitializationFail(String error);
}
