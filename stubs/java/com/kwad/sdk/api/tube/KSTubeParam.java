// Stand-in for the Kuaishou content SDK (not served): com.kwad.sdk.api.tube.KSTubeParam.
package com.kwad.sdk.api.tube;

/**
 * Settings of a tube (short drama) page. The plain tube page has no title bar, seek bar, bottom
 * texts, unlock dialog, tube panel or play page of its own and locks nothing itself (it asks the
 * page's InteractListener), so these settings leave it as it is.
 */
public class KSTubeParam {

    private KSTubeParam() {
    }

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        return this;
    }

    public KSTubeParam setHideDetailPlaySeekbar(boolean hide) {
        return this;
    }

    public KSTubeParam setHideDetailBottomDesc(boolean hide) {
        return this;
    }

    public KSTubeParam setHideDetailBottomTitle(boolean hide) {
        return this;
    }

    public KSTubeParam setHideDetailTitleBar(boolean hide) {
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        return this;
    }

    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        return this;
    }

    public KSTubeParam setDisableShowTubePanelEntry(boolean disable) {
        return this;
    }
}
