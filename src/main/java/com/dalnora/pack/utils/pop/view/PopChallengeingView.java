/*
 * Takes the challenge counts stored in the UserSession singleton, which must be filled before the
 * popup is built, and renders them as text and as a progress bar during content setup. buttonOk
 * confirms and closes the popup itself, while buttonCancel and buttonOk2 only call the listener.
 * The listener also hears about dismissal, after the base popup has handled it.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.utils.DensityUtils;
import com.flyjingfish.formattextview.BaseFormat;
import com.flyjingfish.formattextview.FormatText;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopChallengeingLayoutBinding;

import java.util.HashMap;

import analytics.Analytics;

import app.login.UserSession;

/**
 * Shows the progress of an accepted challenge from UserSession. Type 2 shows the remaining count
 * with cancel and confirm buttons; other types show a single OK button.
 */
public class PopChallengeingView extends CenterPopupView {

    public static int CHALLENGEING_TYPE_1 = 1;
    public static int CHALLENGEING_TYPE_2 = 2;
    private String TAG = "PopChallengeingView";
    private PopChallengeingLayoutBinding mBinding;
    public ChallengeingListener onViewInterface;
    /**
     * Stays 1 when the two-argument constructor is used, so that popup takes the single-button
     * path.
     */
    private int showType = 1;


    public PopChallengeingView(@NonNull Context context, int type, ChallengeingListener onViewlistener) {
        super(context);
        this.onViewInterface = onViewlistener;
        this.showType = type;
    }


    public PopChallengeingView(@NonNull Context context, ChallengeingListener onViewlistener) {
        super(context);
        this.onViewInterface = onViewlistener;
    }

    private void initData() {


        // With reachVideoCount 3 and challengeTargetCount 10, both texts show 3/10, and the bar
        // gets max 10 and progress 3.
        mBinding.textProgress.setText("挑战进度（" + UserSession.getInstance().reachVideoCount + "/" + UserSession.getInstance().challengeTargetCount + "）");
        mBinding.textProgressNum.setText(UserSession.getInstance().reachVideoCount + "/" + UserSession.getInstance().challengeTargetCount);

        // Max is set before progress because ProgressBar clamps progress to the current max.
        mBinding.progressbar.setMax(UserSession.getInstance().challengeTargetCount);
        mBinding.progressbar.setProgress(UserSession.getInstance().reachVideoCount);

        if (CHALLENGEING_TYPE_2 == showType) {
            mBinding.layout2.setVisibility(View.VISIBLE);
            mBinding.buttonOk.setVisibility(View.GONE);

            FormatText span1 = new FormatText();

            // The remaining count is target minus reached, so 10 and 3 give 7, which is inserted
            // bold and colored into %1$s; a reached count above the target gives a negative
            // number.
            mBinding.textDes.setFormatTextBean("距离完成挑战仅需%1$s集",
                    new BaseFormat[]{
                            span1.setColor(2131099751).setBold(true).setStrValue((UserSession.getInstance().challengeTargetCount - UserSession.getInstance().reachVideoCount) + "")
                    });
            try {
                HashMap<String, Object> params = new HashMap<>();
                Analytics.trackEvent("u_challengeing", params);
            } catch (Exception e) {
            }

        } else {
            try {
                HashMap<String, Object> params = new HashMap<>();
                Analytics.trackEvent("u_challenge_2", params);
            } catch (Exception e) {
            }
        }

        // Checks for a listener, then dismisses whether or not one is set.
        mBinding.buttonOk.setOnClickListener(v -> {
            if (onViewInterface != null) {
                onViewInterface.onConfirm();
            }
            dismiss();
        });


        // Unlike buttonOk, these two handlers neither check for a listener nor dismiss, so a
        // listener must be set and it decides whether the popup closes.
        mBinding.buttonCancel.setOnClickListener(v -> {
            onViewInterface.onCancel();
        });

        mBinding.buttonOk2.setOnClickListener(v -> {
            onViewInterface.onConfirm();
        });

    }

    public void checkLook() {

        dismiss();
    }


    @Override
    public void initPopupContent() {
        super.initPopupContent();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        mBinding.setShowType(showType);
        initData();
    }


    @Override
    public void onDismiss() {
        // The listener is told after the base dismissal; any exception from it, including one
        // caused by a missing listener, is swallowed.
        super.onDismiss();
        try {
            onViewInterface.onDismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public int getImplLayoutId() {
        popupInfo.maxWidth = DensityUtils.getScreenWidth(getContext());
        return R.layout.pop_challengeing_layout;
    }


    public void setOnViewlistener(ChallengeingListener onViewlistener) {
        this.onViewInterface = onViewlistener;
    }

    public interface ChallengeingListener {

        void onDismiss();

        void onConfirm();

        void onCancel();
    }
}
