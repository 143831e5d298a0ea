/*
 * Runs a draw: tapping buttonYao as a logged-in user loops a Lottie animation and posts a draw
 * request. The request callback only sets requestOkType, and the animation's repeat callback polls
 * it, so the outcome is acted on at the next loop boundary. On failure it shows a toast and
 * dismisses; on success it navigates by the returned s_type and dismisses. The progressing flag
 * tells onDismiss whether the close came from that navigation, and the stored context tells it
 * which events to post. Touches that reach the popup are consumed here rather than passed on.
 */
package com.dalnora.pack.utils.pop.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.bean.LotsBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.AnimUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopLots1LayoutBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.login.UserSession;

import common.Logger;

import config.AppConfig;

import com.dalnora.pack.utils.PageNavigator;

public class PopLots1View extends CenterPopupView {

    public LotsListener onViewInterface;
    private String TAG = "PopLots1View";
    private PopLots1LayoutBinding mBinding;
    /**
     * True from the moment navigation starts unless that navigation fails; while it is set,
     * onDismiss posts no events.
     */
    private boolean progressing = false;
    /**
     * Written by the request callbacks and read on every animation repeat; it is never reset to 0,
     * so a result stays in effect for the next repeat.
     */
    public int requestOkType = 0;// 0：初始态   1：成功   -1：失败
    /**
     * Starts non-null and is replaced by the parsed response; the success branch of the repeat
     * callback reads draw_info from it.
     */
    private LotsBean lotsBean = new LotsBean();
    /**
     * Kept to test the host's type when the popup is dismissed.
     */
    private Context mContext;


    public PopLots1View(@NonNull Context context, LotsListener onViewlistener) {
        super(context);
        this.mContext = context;
    }

    private void initData() {

        mBinding.buttonYao.setOnClickListener(v -> {
            // When the user is not logged in, nothing happens, not even the animation.
            if (UserSession.getInstance().isUserLogin()) {
                // The loop has no end of its own, so onAnimationRepeat keeps firing until a result
                // arrives and the popup is dismissed.
                mBinding.lottieShow.setRepeatCount(ValueAnimator.INFINITE);
                mBinding.lottieShow.playAnimation();
                requestDraw();
            }
        });
        // Only the repeat callback acts; the other three are empty.
        mBinding.lottieShow.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

                // While the request is pending, requestOkType is 0, which matches no case, so the
                // loop just continues; a code 1 response that arrives mid-loop is acted on at the
                // next repeat.
                switch (requestOkType) {
                    case -1: // 　失败
                        ToastUtils.showShort("请求失败");
                        dismiss();
                        break;
                    case 1:
                        try {
                            // Set before navigating so that the dismiss below skips events 37 and
                            // 38. If navigation throws, the flag is cleared and the next repeat
                            // treats it as a failure.
                            progressing = true;
                            // The s_type from the response chooses the destination; missing data
                            // throws here and is caught below.
                            PageNavigator.navigateWithType(mBinding.buttonYao.getContext(), lotsBean.getData().getDraw_info().getS_type(), null);
                            dismiss();
                        } catch (Exception e) {
                            Logger.log(TAG, "navigate failed e=" + e.getMessage());
                            progressing = false;
                            requestOkType = -1;
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void initPopupContent() {
        super.initPopupContent();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();

        try {
            HashMap<String, Object> params = new HashMap<>();
            Analytics.trackEvent("u_lots_show", params);
            AnimUtil.startGuideAnim(mBinding.ivGuide, false);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDismiss() {

        // MessageEvent(37) is posted on every close while progressing is false, and
        // MessageEvent(38) is posted as well only when the host context is a
        // DPPlayVideoKS2Activity.
        if (!progressing) {
            EventBus.getDefault().post(new MessageEvent(37));
            if (mContext instanceof DPPlayVideoKS2Activity) {
                EventBus.getDefault().post(new MessageEvent(38));
            }
        }
        try {
            mBinding.lottieShow.clearAnimation();
            AnimUtil.stopAnim(mBinding.ivGuide);
        } catch (Exception e) {
        }
        super.onDismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lets ancestors intercept touches again, while returning true consumes every touch that
        // reaches this view.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    public void checkDraw() {

    }

    public void requestDraw() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("draw_type", "draw");
        String businessData;
        // The payload {"draw_type":"draw"} goes through AesUtils.encrypt only when
        // AppConfig.encryptEnabled is set; otherwise it is sent as plain JSON.
        if (AppConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            businessData = new Gson().toJson(map);
        }
        // The payload is sent as the business_data parameter, and the response arrives as a raw
        // JSON string.
        RetrofitHttpManager.post("http://app-api.example/behaviors/draw").params("business_data", businessData).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.log(TAG, "URL_DRAW =" + result);
                // Any parse exception marks failure, so the next animation repeat dismisses.
                try {
                    if (!TextUtils.isEmpty(result)) {
                        lotsBean = GsonUtils.fromJson(result, new TypeToken<LotsBean>() {
                        }.getType());
                        // Only code 1 counts as success; any other code shows the server message
                        // and marks failure.
                        if (lotsBean.getCode() == 1) {
                            requestOkType = 1;
                            Analytics.trackEvent("u_lots_click_success", new HashMap<>());
                        } else {
                            requestOkType = -1;
                            ToastUtils.showShort(lotsBean.getMessage() + "");
                        }
                    } else {
                        requestOkType = -1;
                    }
                } catch (Exception e) {
                    Logger.log(TAG, "URL_DRAW parse e=" + e.getMessage());
                    requestOkType = -1;
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network error also marks failure, so the next repeat shows the failure toast
                // and dismisses.
                requestOkType = -1;
                Logger.log(TAG, "URL_DRAW onError e=" + e.getMessage());
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        // Sets popupInfo.maxWidth to the screen width every time the layout id is queried.
        popupInfo.maxWidth = DensityUtils.getScreenWidth(getContext());
        return R.layout.pop_lots_1_layout;
    }


    public void setOnViewlistener(LotsListener onViewlistener) {
    }

    public interface LotsListener {
    }
}
