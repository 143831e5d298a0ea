/*
 * Shows a bottom sheet with a seven-cell sign-in grid and one claim button whose text, color,
 * background and click action depend on whether today's sign-in is done and on the next reward
 * time from CountdownUtil. The constructor only stores the list, the day count and the flag.
 * initPopupContent binds the layout and then runs initData, which reads those fields. Claim clicks
 * and dismissal go to the Pop7dayCallback, which setOnViewlistener can swap. Each of the three
 * button states also sends one b_pop_sign_in event naming the state shown.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.adapter.Task7dayAdapter;
import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.fragment.task.SpacesItemDecoration;
import com.dalnora.pack.utils.CountdownUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopSignIn7dayLayoutBinding;

import java.util.HashMap;
import java.util.List;

import analytics.Analytics;

/**
 * 7日签到面板
 */
public class Pop7dayView extends BottomPopupView {
    /**
     * Receiver for the claim click and for dismissal; onDismiss skips it when it is null.
     */
    public Pop7dayCallback onViewInterface;
    private PopSignIn7dayLayoutBinding mBinding;
    private long mTime;
    private List<SignBean.DataDTO.SignInListDTO> mlist;
    /**
     * Passed to the adapter, and compared with 6 to decide whether the video marker is shown.
     */
    public int sign_in_days;
    /**
     * When true, initData takes the already-signed branch whatever the next reward time is.
     */
    public boolean is_sign_in;

    public Pop7dayView(@NonNull Context context, List<SignBean.DataDTO.SignInListDTO> list, int sign_in_days, boolean is_sign_in, Pop7dayCallback popCainixihuanCallback) {
        super(context);
        onViewInterface = popCainixihuanCallback;
        this.mlist = list;
        this.sign_in_days = sign_in_days;
        this.is_sign_in = is_sign_in;
    }

    /**
     * Reads mBinding, so it only works after initPopupContent has bound the layout.
     */
    public void initData() {

        Task7dayAdapter task7dayAdapter = new Task7dayAdapter(mlist, sign_in_days, is_sign_in);
        // Four spans per row; the span lookup below widens the seventh cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBinding.getPop().getContext(), 4);
        mBinding.recyclerMain.setLayoutManager(gridLayoutManager);
        mBinding.recyclerMain.setAdapter(task7dayAdapter);

        // The string "0" means the reward can be claimed now. An empty or null value falls back to
        // the 10:00 label, and any other value is shown as the time to wait for.
        String nextTime = CountdownUtil.getNextRewardTime();


        // Already signed in: the button is greyed, the time hint is removed, and a click only
        // shows a toast.
        if (is_sign_in) {
            mBinding.textDown.setText("明日再来");
            mBinding.textDown.setTextColor(Color.parseColor("#737373"));
            mBinding.buttonLq.setBackground(getContext().getDrawable(R.drawable.icon_no_get));
            mBinding.textTimeDes.setVisibility(View.GONE);
            mBinding.buttonLq.setOnClickListener(v -> {
                ToastUtils.showShort("今日已签到，请明日再来");
            });
            HashMap<String, String> map = new HashMap<>();
            map.put("sign_in_type", "sign_in_ok");
            Analytics.onEvent("b_pop_sign_in", map);
        } else {
            // Claimable now: a click logs b_task_draw and then hands the claim to onDrawReward.
            if ("0".equals(nextTime)) {
                mBinding.textDown.setText("立即领取");
                mBinding.buttonLq.setBackground(getContext().getDrawable(R.drawable.icon_getnow));
                mBinding.textDown.setTextColor(Color.parseColor("#ffffff"));
                mBinding.buttonLq.setOnClickListener(v -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("task", "sign");
                    Analytics.onEvent("b_task_draw", map);
                    onViewInterface.onDrawReward();
                });
                // From the sixth signed day on the video marker is made visible; for example, 6
                // shows it, while 5 leaves its layout default.
                if (sign_in_days >= 6) {
                    mBinding.imageVideo.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the hint's space in the layout.
                mBinding.textTimeDes.setVisibility(View.INVISIBLE);
                HashMap<String, String> map = new HashMap<>();
                map.put("sign_in_type", "can_sign_in");
                Analytics.onEvent("b_pop_sign_in", map);
            } else {
                if (TextUtils.isEmpty(nextTime)) {
                    nextTime = "10:00";
                }
                mBinding.textTimeDes.setVisibility(View.VISIBLE);
                mBinding.textDown.setText(nextTime + "后可领取");
                mBinding.buttonLq.setBackground(getContext().getDrawable(R.drawable.icon_no_get));
                mBinding.textDown.setTextColor(Color.parseColor("#737373"));
                mBinding.buttonLq.setOnClickListener(v -> {
                    ToastUtils.showShort("观看视频才可以领取");
                });
                HashMap<String, String> map = new HashMap<>();
                map.put("sign_in_type", "no_can_sign_in");
                Analytics.onEvent("b_pop_sign_in", map);
            }
        }

        // 第7天的格子占两列
        GridLayoutManager.SpanSizeLookup getSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // With seven items on four spans, positions 0 to 3 fill the first row and
                // positions 4 and 5 take two spans. That leaves exactly two spans for position 6,
                // so the last cell completes the second row.
                if (position == 6) {
                    return 2;
                }

                return 1;
            }
        };

        gridLayoutManager.setSpanSizeLookup(getSpanSizeLookup);

        mBinding.recyclerMain.addItemDecoration(new SpacesItemDecoration(10));
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Binds the layout inflated from getImplLayoutId; mBinding is null before this, so
        // initData must run afterwards.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // Exposes the popup to the layout as the pop variable; initData also takes its grid
        // context from it.
        mBinding.setPop(this);
        initData();
    }

    @Override
    public void onDismiss() {
        // The base dismissal runs first, then the callback if one is set.
        super.onDismiss();
        if (onViewInterface != null) {
            onViewInterface.onDismiss();
        }
    }

    public void checkDismiss() {
        dismiss();
    }


    public interface Pop7dayCallback {
        void onDrawReward();

        void onDismiss();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_sign_in_7day_layout;
    }

    /**
     * Replaces the constructor's callback; later claim clicks and dismissals go to the new
     * receiver.
     */
    public void setOnViewlistener(Pop7dayCallback popCainixihuanCallback) {
        onViewInterface = popCainixihuanCallback;
    }


}
