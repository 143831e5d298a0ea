/*
 * Shows a centered popup that binds its layout, starts a guide animation on ivGuide and records a
 * show event. Tapping buttonOk forwards to DrawListener.onConfirm and records a click event.
 * Dismissing forwards to DrawListener.onDismiss, stops the animation and then runs the base
 * dismissal. The listener comes from the constructor or from setOnViewlistener and may be null,
 * and every callback checks for that.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.AnimUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopChallengeDrawLayoutBinding;

import java.util.HashMap;

import analytics.Analytics;

/**
 * 给你一次抽奖机会
 */
public class PopChallengeDrawView extends CenterPopupView {

    private String TAG = "PopChallengeView";
    private PopChallengeDrawLayoutBinding mBinding;
    /**
     * Public and replaceable; it may be null, so each use checks it first.
     */
    public DrawListener onViewInterface;
    private int showType = 1;


    public PopChallengeDrawView(@NonNull Context context, DrawListener onViewlistener) {
        super(context);
        this.onViewInterface = onViewlistener;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // The binding must exist before initData runs, because initData reads mBinding.buttonOk.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();

        try {
            AnimUtil.startGuideAnim(mBinding.ivGuide, false);
        } catch (Exception e) {
        }

        try {
            HashMap<String, Object> params = new HashMap<>();
            Analytics.trackEvent("u_challenge_success_go_draw_show", params);
        } catch (Exception e) {
        }

    }


    @Override
    public void onDismiss() {
        // Both steps share one try, so a throwing listener skips stopAnim, while super.onDismiss
        // still runs because it sits outside the try.
        try {
            if (onViewInterface != null) {
                onViewInterface.onDismiss();
            }
            AnimUtil.stopAnim(mBinding.ivGuide);

        } catch (Exception e) {
        }
        super.onDismiss();
    }

    private void initData() {

        // The click does not dismiss the popup, so closing is left to the listener; the click
        // event is recorded even when no listener is set.
        mBinding.buttonOk.setOnClickListener(v -> {
            if (onViewInterface != null) {
                onViewInterface.onConfirm();
            }
            try {
                HashMap<String, Object> params = new HashMap<>();
                Analytics.trackEvent("u_challenge_success_go_draw_click", params);
            } catch (Exception e) {
            }
        });
    }


    @Override
    public int getImplLayoutId() {
        // Sets popupInfo.maxWidth to the screen width every time the layout id is queried.
        popupInfo.maxWidth = DensityUtils.getScreenWidth(getContext());
        return R.layout.pop_challenge_draw_layout;
    }


    public void setOnViewlistener(DrawListener onViewlistener) {
        this.onViewInterface = onViewlistener;
    }

    public interface DrawListener {

        void onDismiss();

        void onConfirm();

    }
}
