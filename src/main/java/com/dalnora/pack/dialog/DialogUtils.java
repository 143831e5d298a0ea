package com.dalnora.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.DialogOpenVipBinding;

/**
 * The prize dialogs of the lottery and the VIP page's agreement prompt.
 */
public class DialogUtils {

    /** What the user did with a prize dialog. */
    public interface Callback {
        /** The prize was taken. */
        void onConfirm();

        /** The dialog was closed (close button or back). */
        void onCancel();
    }

    /**
     * A cash prize: {@code title} over the amount {@code money} (yuan).
     */
    public static Dialog showMoneyDialog(Context context, String title, String money, Callback callback) {
        return showPrize(context, title, money + "元", callback);
    }

    /**
     * A prize of kind {@code type} (1 no bottom ads, 2 no interstitial ads) worth {@code money}.
     */
    public static Dialog showRewardDialog(Context context, String title, int type, String money, Callback callback) {
        String prize = type == 1 ? "免底部广告" : "免插屏广告";
        return showPrize(context, title, prize + " " + money, callback);
    }

    private static Dialog showPrize(Context context, String title, String prize, Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(prize)
                .setPositiveButton("开心收下", (d, which) -> callback.onConfirm())
                .setNegativeButton("关闭", (d, which) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Asks to accept the value-added service agreement and the privacy policy before paying;
     * {@code onOpen} gets the tap on the open button, after the dialog closes.
     */
    public static Dialog showOpenVip(Activity activity, View.OnClickListener onOpen) {
        BaseDialog dialog = new BaseDialog(activity, R.style.BaseDialog);
        DialogOpenVipBinding binding = DialogOpenVipBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.textDes.setText("开通会员前，请阅读并同意《增值服务协议》与《隐私政策》");
        binding.btnOpenVip.setText("同意并开通");
        binding.btnOpenVip.setOnClickListener(view -> {
            dialog.dismiss();
            onOpen.onClick(view);
        });
        dialog.show();
        return dialog;
    }
}
