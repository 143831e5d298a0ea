/*
 * Dismisses the feed dialog when an SSP express ad reports that it was closed. The wrapper is
 * stored, but the close handler does not read it.
 */
package ad.fullscreen;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

public final class SspCloseListener implements ExpressResponse.ExpressCloseListener {
    public SspCloseListener(FullScreenAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    public final FullScreenAdWrapper wrapper;

    @Override
    public void onAdClose(ExpressResponse expressResponse) {
        FeedDialogUtils.dismissFeedDialog();
    }
}
