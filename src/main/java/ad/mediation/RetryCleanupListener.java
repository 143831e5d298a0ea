/*
 * Callback for a retry-task status query. onError builds a failure message, and String.valueOf
 * turns a null errorMsg into "null".
 */
package ad.mediation;

import retry.ApiCallback;

/**
 * 查询重试任务状态的回调
 */
public final class RetryCleanupListener implements ApiCallback {

    public final AdRetryManager retryManager;

    public RetryCleanupListener(AdRetryManager retryManager) {
        this.retryManager = retryManager;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        "查询任务状态失败，无法清理任务: ".concat(String.valueOf(errorMsg));
    }
}
