package retry;

import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;

import callback.RetryCallback;

/**
 * Kuaishou's second-reward task hook of one reward ad: the app context and the ad's holder.
 */
public final class RetryTask implements KsRewardVideoAd.KSAdRewardRetryTaskListener {
    public final Context context;
    public final RetryCallback callback;

    public RetryTask(Context context, RetryCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
