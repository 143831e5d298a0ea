package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopChallengeingLayoutBinding;

import java.util.HashMap;

import u2d3d.StatisticsUtils;

import u3545.ChallengeData;

import ucb2.SpanBuilder;

import ucb2.TextSpan;

/**
 * Shows the progress of an accepted challenge from ChallengeData. Type 2 shows the remaining count
 * with cancel and confirm buttons; other types show a single OK button.
 */
public class PopChallengeingView extends CenterPopupView {

    public static int CHALLENGEING_TYPE_1 = 1;
    public static int CHALLENGEING_TYPE_2 = 2;
    private String TAG = "PopChallengeingView";
    private PopChallengeingLayoutBinding mBinding;
    public ChallengeingListener onViewInterface;
    private int showType = 1;


    public PopChallengeingView(@NonNull Context context, int type, ChallengeingListener onViewlistener) {
        super(context);
        this.onViewInterface = onViewlistener;
        this.showType = type;
    }


    /**
     * Without a type, showType stays 1, the single-button mode.
     */
    public PopChallengeingView(@NonNull Context context, ChallengeingListener onViewlistener) {
        super(context);
        this.onViewInterface = onViewlistener;
    }

    private void initData() {


        // Example: reachVideoCount 3 and challengeTargetCount 10 give "挑战进度（3/10）" and a bar
        // filled to 3 of 10.
        mBinding.textProgress.setText("挑战进度（" + ChallengeData.getInstance().reachVideoCount + "/" + ChallengeData.getInstance().challengeTargetCount + "）");
        mBinding.textProgressNum.setText(ChallengeData.getInstance().reachVideoCount + "/" + ChallengeData.getInstance().challengeTargetCount);

        mBinding.progressbar.setMax(ChallengeData.getInstance().challengeTargetCount);
        mBinding.progressbar.setProgress(ChallengeData.getInstance().reachVideoCount);

        if (CHALLENGEING_TYPE_2 == showType) {
            mBinding.layout2.setVisibility(View.VISIBLE);
            mBinding.buttonOk.setVisibility(View.GONE);

            SpanBuilder span1 = new SpanBuilder();

            // The remaining count is target minus reached, e.g. 10 - 3 = 7. It goes negative if
            // reached exceeds target.
            mBinding.textDes.setFormatTextBean("距离完成挑战仅需%1$s集",
                    new TextSpan[]{
                            span1.color(2131099751).bold(true).text((ChallengeData.getInstance().challengeTargetCount - ChallengeData.getInstance().reachVideoCount) + "")
                    });
            try {
                HashMap<String, Object> params = new HashMap<>();
                StatisticsUtils.trackEvent("u_challengeing", params);
            } catch (Exception e) {
            }

        } else {
            try {
                HashMap<String, Object> params = new HashMap<>();
                StatisticsUtils.trackEvent("u_challenge_2", params);
            } catch (Exception e) {
            }
        }

        // OK notifies the listener and then dismisses. buttonCancel and buttonOk2 only call the
        // listener and do not dismiss.
        mBinding.buttonOk.setOnClickListener(v -> {
            if (onViewInterface != null) {
                onViewInterface.onConfirm();
            }
            dismiss();
        });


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
        // Here super.onDismiss runs before the listener is told. Any exception from the listener
        // call is swallowed.
        super.onDismiss();
        try {
            onViewInterface.onDismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public int getImplLayoutId() {
        popupInfo.㵻 = u3d34.ScreenUtils.getScreenWidth(getContext());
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
