/*
 * Supplies a KsVideoPlayConfig whose getters answer null or false and whose setters keep nothing,
 * so values written to it are never read back.
 */
package com.lannevel.union.sdk.kuaishou;

import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * It has no fields, so one instance can serve every show call.
 */
public final class KsEmptyVideoPlayConfig implements KsVideoPlayConfig {

    @Override
    public String getShowScene() {
        return null;
    }

    @Override
    public boolean isShowLandscape() {
        return false;
    }

    @Override
    public boolean isSkipThirtySecond() {
        return false;
    }

    @Override
    public boolean isVideoSoundEnable() {
        return false;
    }

    @Override
    public void setShowLandscape(boolean b) {

    }

    @Override
    public void setShowScene(String s) {

    }

    @Override
    public void setSkipThirtySecond(boolean b) {

    }

    @Override
    public void setVideoSoundEnable(boolean b) {

    }
}
