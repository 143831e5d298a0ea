/*
 * Passes KS feed render results to FeedDialogUtils.AdRenderListener. A failure code and message
 * are turned into one "code:msg" string, so 5 and "err" become "5:err".
 */
package ad.fullscreen;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {

    @Override
    public void onAdRenderSuccess(View view) {
        if (renderListener != null) {
            renderListener.onRenderSuccess();
        }
    }

    @Override
    public void onAdRenderFailed(int code, String msg) {
        if (renderListener != null) {
            renderListener.onRenderFail(code + ":" + msg);
        }
    }

    public final FullScreenAdWrapper wrapper;
    public final FeedDialogUtils.AdRenderListener renderListener;

    public KsFeedRenderListener(FullScreenAdWrapper wrapper, FeedDialogUtils.AdRenderListener renderListener) {
        this.wrapper = wrapper;
        this.renderListener = renderListener;
    }
}
