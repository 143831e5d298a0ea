/*
 * Satisfies the SSP express dislike listener with empty handlers. Dislike choices and the dislike
 * window neither report anything nor close the dialog, and the wrapper is only stored.
 */
package ad.fullscreen;

import com.baidu.mobads.sdk.api.ExpressResponse;

public final class SspDislikeListener implements ExpressResponse.ExpressDislikeListener {

    @Override
    public void onDislikeItemClick(String msg) {
    }

    @Override
    public void onDislikeWindowShow() {
    }

    @Override
    public void onDislikeWindowClose() {
    }

    public SspDislikeListener(FullScreenAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    public final FullScreenAdWrapper wrapper;
}
