/*
 * Shows a bottom popup with reward amounts from UserSession and two buttons. Their taps, along
 * with dismissal, are forwarded to the OnViewInterface given in the constructor or in
 * setOnViewlistener.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopLuckyLayoutBinding;

import app.login.UserSession;

public class PopLuckyView extends BottomPopupView {
    private PopLuckyLayoutBinding mBinding;
    private long mTime;
    public OnViewInterface onViewInterface;
    /**
     * Both button handlers call onViewInterface without a null check, so it must be set before
     * either button is tapped; only onDismiss checks it.
     */
    public PopLuckyView(@NonNull Context context,OnViewInterface onViewInterface) {
        super(context);
        this.onViewInterface = onViewInterface;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_lucky_layout;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Binding needs the view inflated by super.initPopupContent, and initData then relies on
        // mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }

    public void initData(){
        // Failures in the status bar margin or in the title's page tag are swallowed, so the
        // reward texts below are still set.
        try {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.titleView);
            mBinding.titleView.setFromPage("b_click_video");
        }catch (Exception e){
        }

        // Falls back to "88" and "0.1" when the UserSession bag rewards are empty. The second button
        // then reads "只领取0.1元".
        mBinding.textMaxMoney.setText(TextUtils.isEmpty(UserSession.getInstance().bagShowReward)?"88":UserSession.getInstance().bagShowReward);
        mBinding.buttonOnly.setText("只领取"+(TextUtils.isEmpty(UserSession.getInstance().onlyBagReward)?"0.1":UserSession.getInstance().onlyBagReward)+"元");

        mBinding.buttonOnly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewInterface.onOnlyClick();
            }
        });

        mBinding.buttonGoLook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewInterface.onGoLookClick();
            }
        });

    }

    @Override
    public void onDismiss() {
        // The base dismissal runs first, and then the listener is told, if one is set.
        super.onDismiss();
        if (onViewInterface != null){
            onViewInterface.onDismiss();
        }
    }

    /**
     * A public wrapper around dismiss for callers outside the popup.
     */
    public void checkDismiss(){
            dismiss();
    }

    public  interface OnViewInterface {
        void onOnlyClick();
        void onGoLookClick();
        void onDismiss();
    }

    public  void setOnViewlistener(OnViewInterface listener) {
        this.onViewInterface = listener;
    }
}
