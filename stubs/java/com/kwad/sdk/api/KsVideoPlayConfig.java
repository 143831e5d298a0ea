// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.KsVideoPlayConfig.
package com.kwad.sdk.api;

/**
 * Play options of a full-screen or reward video show.
 */
public interface KsVideoPlayConfig {

    String getShowScene();

    boolean isShowLandscape();

    boolean isSkipThirtySecond();

    boolean isVideoSoundEnable();

    void setShowLandscape(boolean showLandscape);

    void setShowScene(String showScene);

    void setSkipThirtySecond(boolean skipThirtySecond);

    void setVideoSoundEnable(boolean videoSoundEnable);
}
