package ad.fullscreen;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class TtDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The count lives on the wrapper, so it survives new callback instances. The dialog closes
        // on the first selection.
        wrapper.dislikeCount++;
        if (wrapper.dislikeCount >= 1) {
            FeedDialogUtils.dismissFeedDialog();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
    public TtDislikeCallback(FullScreenAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    public final FullScreenAdWrapper wrapper;
}
