package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lannevel.union.sdk.utils.UnionActivityUtils;

import ad.fullscreen.AdInfo;

/**
 * Dialogs of the mediation's own ad views.
 */
public final class UnionSDKDialog {

    public interface OnDownloadDialogBtnClickListener {
        void onDownload();

        void onCancel();
    }

    /**
     * A "download this app?" confirmation for an app ad, built (not shown) on the current activity
     * when the given context is not one.
     */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo adInfo) {
        Context owner = context;
        if (!(owner instanceof Activity) && UnionActivityUtils.getInstance().getCurrentActivity() != null) {
            owner = UnionActivityUtils.getInstance().getCurrentActivity();
        }
        String appName = adInfo == null || TextUtils.isEmpty(adInfo.appName) ? "该应用" : adInfo.appName;
        return new AlertDialog.Builder(owner)
                .setTitle("下载提示")
                .setMessage("是否下载" + appName + "？")
                .setPositiveButton("下载", (dialog, which) -> {
                    if (listener != null) {
                        listener.onDownload();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
