/*
 * Shows a centered challenge popup whose showType selects the button label, the button icon and
 * the analytics event recorded when its content is built. checkChallenge is the action. For type 1
 * and a logged-in user it posts an accept request; on success it copies the returned counts into
 * UserSession, navigates, posts MessageEvent(36) and dismisses. For other types it only records a
 * click. A guide animation on ivGuide runs from content setup until dismissal.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.bean.ChallengeBean;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.AnimUtil;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopChallengeLayoutBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.login.UserSession;

import common.Logger;

import com.dalnora.pack.utils.PageNavigator;

public class PopChallengeView extends CenterPopupView {

    /**
     * These are mutable statics compared against showType; any value other than CHALLENGE_TYPE_1
     * takes the second branch in both initData and checkChallenge.
     */
    public static int CHALLENGE_TYPE_1 = 1;
    public static int CHALLENGE_TYPE_2 = 2;
    private String TAG = "PopChallengeView";
    private PopChallengeLayoutBinding mBinding;
    public ChallengeListener onViewInterface;
    private int showType = 1;


    public PopChallengeView(@NonNull Context context, int type, ChallengeListener onViewlistener) {
        super(context);
        // The type must be set before the popup builds its content, since initPopupContent hands
        // it to the binding and to initData.
        this.showType = type;
    }

    private void initData() {

        // Type 1 clears every compound drawable from the button, while the other branch sets a
        // drawable on its left side only.
        if (CHALLENGE_TYPE_1 == showType) {
            mBinding.buttonOk.setText("接受挑战");
            mBinding.buttonOk.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            try {
                HashMap<String, Object> params = new HashMap<>();
                Analytics.trackEvent("u_challenge_1", params);
            } catch (Exception e) {
            }
        } else {
            mBinding.buttonOk.setText("立即领取");
            Drawable drawable = getResources().getDrawable(2131231612);
            mBinding.buttonOk.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            try {
                HashMap<String, Object> params = new HashMap<>();
                Analytics.trackEvent("u_challenge_success_show", params);
            } catch (Exception e) {
            }
        }

    }

    public void checkChallenge() {
        // Without a login nothing happens, not even the click event.
        if (UserSession.getInstance().isUserLogin()) {
            if (CHALLENGE_TYPE_1 == showType) {
                requestChallenge();
            } else {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    Analytics.trackEvent("u_challenge_success_click", params);
                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    public void initPopupContent() {
        super.initPopupContent();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        // setShowType comes before initData so that the layout and the code see the same type.
        mBinding.setShowType(showType);
        initData();

        try {
            AnimUtil.startGuideAnim(mBinding.ivGuide, false);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDismiss() {
        try {
            // Failures here are swallowed so that super.onDismiss always runs.
            AnimUtil.stopAnim(mBinding.ivGuide);
        } catch (Exception e) {
        }
        super.onDismiss();
    }


    public void requestChallenge() {
        // The accept request carries no parameters, and the response arrives as a raw JSON string.
        RetrofitHttpManager.post("http://app-api.example/behaviors/accpet_challenge").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.log(TAG, "URL_ACCPET_CHALLENGE =" + result);
                // An empty body is ignored: there is no toast and no dismissal, and the popup
                // stays open.
                if (!TextUtils.isEmpty(result)) {

                    ChallengeBean bean = GsonUtils.fromJson(result, new TypeToken<ChallengeBean>() {
                    }.getType());

                    // Only code 1 counts as accepted. The returned counts are copied into the
                    // UserSession singleton before navigating, and PopChallengeingView later
                    // reads them from there.
                    if (bean.getCode() == 1) {

                        UserSession.getInstance().challengeTargetCount = bean.getData().getChallenge_target_count();
                        UserSession.getInstance().acceptChallenge = bean.getData().isIs_accpet_challenge();
                        UserSession.getInstance().reachVideoCount = bean.getData().getReach_video_count();

                        // getPop returns the popup set in initPopupContent, so this call navigates
                        // with this view's own context.
                        PageNavigator.navigate(mBinding.getPop().getContext(), null);

                        // The event is posted after UserSession is updated, so subscribers that
                        // read the session see the new counts.
                        EventBus.getDefault().post(new MessageEvent(36));

                        // Dismissal comes last, after the session update, the navigation and the
                        // event.
                        dismiss();
                    } else {
                        ToastUtils.showShort(bean.getMessage() + "");
                    }

                }

            }

            @Override
            public void onError(ApiException e) {
                // Errors are only logged; the popup stays open and the button can be pressed
                // again.
                Logger.log(TAG, "URL_ACCPET_CHALLENGE onError e=" + e.getMessage());
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        popupInfo.maxWidth = DensityUtils.getScreenWidth(getContext());
        return R.layout.pop_challenge_layout;
    }


    public void setOnViewlistener(ChallengeListener onViewlistener) {
    }

    public interface ChallengeListener {
    }
}
