/*
 * Shows a claim sheet that offers a full reward amount or a smaller only-reward amount, with a box
 * image chosen by the type string. Both amounts arrive as strings and are shown after
 * NumberFormatUtil trims them, once initPopupContent has bound the layout. Both buttons and the
 * dismissal are forwarded to the PopGoGetCallback, each guarded against a null receiver.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.utils.NumberFormatUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopSignInGoGetLayoutBinding;

// 签到过程中 -> 立即领取面板
public class PopGoGetView extends BottomPopupView {
    public PopGoGetCallback onViewInterface;
    /**
     * Full amount as text, shown with a leading plus sign.
     */
    public String moeny;
    /**
     * Smaller amount, offered by the underlined only-reward text.
     */
    public String onlyMoeny;
    private PopSignInGoGetLayoutBinding mBinding;
    /**
     * Picks the box image; any value outside the five cases keeps the layout's image, and a null
     * value throws NullPointerException in the switch.
     */
    private String type;

    public PopGoGetView(@NonNull Context context, String type, String moeny, String onlyMoeny, PopGoGetCallback popCainixihuanCallback) {
        super(context);
        onViewInterface = popCainixihuanCallback;
        this.type = type;
        this.moeny = moeny;
        this.onlyMoeny = onlyMoeny;
    }

    public void initData() {

        switch (type) {
            case "breakfast":
                mBinding.image7day1.setImageResource(R.drawable.icon_out_box_1);
                break;
            case "lunch":
                mBinding.image7day1.setImageResource(R.drawable.icon_out_box_2);
                break;
            case "dinner":
                mBinding.image7day1.setImageResource(R.drawable.icon_out_box_3);
                break;
            case "sleep":
                mBinding.image7day1.setImageResource(R.drawable.icon_out_box_4);
                break;
            case "day_task":
                mBinding.image7day1.setImageResource(R.drawable.pop_sign_task_get);
                break;
        }

        // The underline is added to the paint's existing flags, so anti-aliasing stays on.
        mBinding.textOnlyReward.getPaint().setFlags(mBinding.textOnlyReward.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The sheet does not close itself on this click, so closing is up to the receiver, for
        // example through checkDismiss.
        mBinding.buttonLq.setOnClickListener(v -> {

            if (onViewInterface != null) {
                onViewInterface.onGetClick();
            }
        });
        mBinding.textAddMoeny.setText("+" + NumberFormatUtil.trimDecimalZeros(moeny));
        mBinding.textOnlyReward.setText("只领取" + NumberFormatUtil.trimDecimalZeros(onlyMoeny) + "元");
        // Same null guard as the full-reward button, and again no dismiss of its own.
        mBinding.textOnlyReward.setOnClickListener(v -> {

            if (onViewInterface != null) {
                onViewInterface.onOnlyRewardClick();
            }
        });
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Bound before initData because initData writes every label through mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The receiver hears of the dismissal only after the base class has done its own handling.
        if (onViewInterface != null) {
            onViewInterface.onDismiss();
        }
    }

    public void checkDismiss() {
        dismiss();
    }


    public interface PopGoGetCallback {
        void onOnlyRewardClick();
        void onGetClick();
        void onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_sign_in_go_get_layout;
    }

    /**
     * Replaces the callback; later button clicks and dismissals go to the new receiver.
     */
    public void setOnViewlistener(PopGoGetCallback popCainixihuanCallback) {
        onViewInterface = popCainixihuanCallback;
    }


}
