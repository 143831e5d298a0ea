/*
 * Wraps show, cancel and dismiss so that any exception thrown by the superclass call is caught and
 * dropped, and supplies a move callback that sends touch data to analytics.
 */
package com.dalnora.pack.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import core.lib.anti.AntiBaseActivity;
import core.lib.anti.AntiBaseDialog;

import analytics.Analytics;

public class BaseDialog extends AntiBaseDialog {


    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public AntiBaseActivity.MoveCallBack getMoveCallBack() {
        // Each call returns a new lambda, and every map it receives is passed unchanged to
        // Analytics.report under the u_on_touch event.
        return map -> Analytics.report("u_on_touch", map);
    }
}
