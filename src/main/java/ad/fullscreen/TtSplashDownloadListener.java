/*
 * Reports downloads for TT splash ads with the same once-per-instance start and finish reporting
 * as the feed variant, guarded by its public flags. On finish, the AdInfo is cached in TtAdLoader
 * under its package name. Idle, pause, failure and install events are ignored.
 */
package ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ad.noah.TtAdLoader;
import report.AdReporter;

public final class TtSplashDownloadListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // 下载开始时上报一次
        if (!activeReported) {
            AdReporter.reportDownloadStart(wrapper.getAdInfo());
            activeReported = true;
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        // 下载完成时上报一次
        if (!finishReported) {
            AdReporter.reportDownloadFinish(wrapper.getAdInfo());
            // Only the TtAdLoader cache depends on AdInfo being present. The finish report is sent
            // and the flag is set even without it.
            if (wrapper.getAdInfo() != null) {
                TtAdLoader.cacheAdInfo(
                        wrapper.getAdInfo().pkgName, wrapper.getAdInfo());
            }
            finishReported = true;
        }
    }

    @Override
    public void onInstalled(String s, String s1) {
    }

    public TtSplashDownloadListener(FullScreenAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    public final FullScreenAdWrapper wrapper;
    public boolean activeReported;
    public boolean finishReported;
}
