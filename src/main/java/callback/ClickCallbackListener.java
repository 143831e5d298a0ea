package callback;

import android.view.View;

/**
 * Click listener made by the data-binding classes: it forwards a click, with the source id it was
 * made with, to the binding that owns the bound view (what a data-binding build generates).
 */
public final class ClickCallbackListener implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickCallbackListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
