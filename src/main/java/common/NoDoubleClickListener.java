package common;

import android.view.View;

/**
 * Click listener that drops a repeat click on the same view (ClickGuard's 500 ms rule) and hands
 * the rest to onNoDoubleClick.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickGuard.isFastClick(v.getId())) {
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View view);
}
