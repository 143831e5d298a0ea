/*
 * Reports app downloads started from a tt reward ad: a download-start report once per listener,
 * and on finish a report plus the download state and ad info cached under the package name. Idle,
 * paused, failed and installed events are ignored.
 */
package ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.utils.PkgInstallUtils;

import ad.noah.TtAdLoader;
import report.AdReporter;

final class TtDownloadListener implements TTAppDownloadListener {
    private final RewardVideoAdWrapper wrapper;
    /**
     * Per listener; bindTtAd creates a new listener each time it runs, so each bound show reports
     * download start at most once.
     */
    private boolean downloadStartReported;

    TtDownloadListener(RewardVideoAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Reported once, on the first active callback, like the once-guard in KsRewardListener.
        if (downloadStartReported) {
            return;
        }
        downloadStartReported = true;
        AdReporter.reportDownloadStart(wrapper.getAdInfo());
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // 上报
        AdReporter.reportDownloadFinish(wrapper.getAdInfo());
        // 缓存下载完成信息
        if (wrapper.getAdInfo() != null) {
            // Caching needs the package name, so it is skipped when adInfo is null, while the
            // finish report above still runs.
            String pkgName = wrapper.getAdInfo().pkgName;
            PkgInstallUtils.cacheDownloadInfo(pkgName, true);
            TtAdLoader.cacheAdInfo(pkgName, wrapper.getAdInfo());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
