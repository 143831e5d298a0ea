/*
 * Shows the withdrawal page: user profile, cash balance, a three-column grid of withdrawal
 * options, and a progress panel showing what the selected option still requires. refreshData
 * fetches the options from the server on every resume and refills the list shared with the grid
 * adapter. It then selects an option and lets setWithDraw draw the panel for that option's extract
 * status. Tapping the cash button runs clickCashing, which either withdraws directly through
 * withDraw or opens a dialog whose dismissal refreshes again. When the page is opened from the
 * video or home page, a successful withdrawal slides in a banner whose close buttons finish the
 * host activity.
 */
package com.dalnora.pack.fragment.wd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.withdraw.AutoCashDetailActivity;
import com.dalnora.pack.fragment.withdraw.CashingRecordActivity;
import com.dalnora.pack.fragment.withdraw.adapter.CashingInfoAdapter;
import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.WithdrawRequester;
import com.dalnora.pack.utils.StatusBarUtils;
import com.dalnora.pack.utils.GuideManager;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.FragmentWdBinding;
import com.galteno.zmjc.databinding.IncludeCashSuccessBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import network.NetworkUtils;

import common.ClickGuard;
import common.Logger;
import common.ImageLoader;

import analytics.Analytics;

import sound.SoundManager;

import app.dialog.DialogHelper;

import app.login.UserSession;

/**
 * Handles clicks on its own views and account changes from UserSession. Both registrations, plus
 * the EventBus one, are made in onCreateView and undone in onDestroyView, so they last as long as
 * the view binding.
 */
public class WdFragment extends BaseFragment implements View.OnClickListener, UserSession.AccountListener {

    /**
     * Values for fromPage. Either one makes onCreateView show the back button and prepare the
     * success banner, and makes withDraw show that banner instead of posting a MessageEvent.
     */
    public static final int FROM_PAGE_VIDEO = 1;//视频页发起
    public static final int FROM_PAGE_HOME = 2;
    //来源页面
    private int fromPage;


    private Context mContext;
    private static final String TAG = "WithDrawFragment";
    private FragmentWdBinding binding;
    /**
     * The same list instance is handed to the adapter in initViews, so refreshData clears and
     * refills it in place rather than replacing it.
     */
    private ArrayList<ExtraCashEntity.DataDTO.InfoDTO> cashList = new ArrayList<>();
    /**
     * Stays null until a response with code 1 and non-null data arrives; clickCashing and withDraw
     * do nothing while it is null.
     */
    private ExtraCashEntity.DataDTO cData;
    private ExtraCashEntity cashEntity;

    private CashingInfoAdapter cashingInfoAdapter;

    /**
     * Amount last shown in the success banner; the banner's touch handler passes it to
     * AutoCashDetailActivity.
     */
    private String autoCashMoney = "";

    /**
     * Both animations are loaded only in initWxAutoWithDraw, which runs only for the video and
     * home sources.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Throttles repeated taps on the same view id before any navigation or withdrawal starts.
        if (ClickGuard.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.withdraw_record:
                CashingRecordActivity.Companion.startActivity(mContext);
                break;
            case R.id.withdraw_set:
                PersonalSettingsActivity.Companion.startActivity(mContext);
                break;
            case R.id.rl_cashing:
                clickCashing(false);
                break;
        }
    }

    /**
     * ignoreApi is true only when called after the forced guide is dismissed. In that case the
     * user info is refreshed and the flag is forwarded to the withdrawal dialog.
     */
    private void clickCashing(boolean ignoreApi) {
        if (cData == null) return;
        if (cashList == null) return;
        // selectIndex can be left over from an earlier, longer list, so it is range-checked
        // against the current one.
        if (selectIndex < 0 || selectIndex >= cashList.size()) return;
        ExtraCashEntity.DataDTO.InfoDTO cashInfo = cashList.get(selectIndex);
        // Blocks the withdrawal while the watched-episode count is below the option's limit. For
        // example, 7 watched of 20 gives a toast asking for 13 more.
        if (cashInfo.getEpisodeTotalCount() < cashInfo.getEpisodeTotalCountLimit()) {
            String text = "再看<font color = #F34D38> " + (cashInfo.getEpisodeTotalCountLimit() - cashInfo.getEpisodeTotalCount()) + " </font>集可提现";
            DialogHelper.showToast("", text, 0);
            return;
        }

        // Options with id "1" or "2" skip the dialog and go straight to the withdrawal request.
        if ("1".equals(cashInfo.getId()) || "2".equals(cashInfo.getId())) {//直接兑换
            withDraw(cashInfo.getId());
            return;
        }
        if (ignoreApi)
            UserSession.getInstance().updateUserInfo(null);
        DialogHelper.showWithdrawDialog(mContext, cashInfo, ignoreApi).setOnDismissListener(dialog -> {
            // Reloading after the dialog closes brings the balances and option statuses back in
            // line with the server.
            refreshData();
        });
    }

    // 初始化view
    private void initViews() {
        binding.withdrawSet.setOnClickListener(this);
        updateAccount();
        binding.withdrawRecord.setOnClickListener(this);
        binding.rlCashing.setOnClickListener(this);

        cashingInfoAdapter = new CashingInfoAdapter(mContext, cashList);

        cashingInfoAdapter.setOnItemClickListener(i -> choiceIndex(i, false));

        // A three-column GridLayoutManager, held through its LinearLayoutManager superclass type,
        // lays the options out in rows of three.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.gridCashing.setLayoutManager(gridLayoutManager);
        binding.gridCashing.setAdapter(cashingInfoAdapter);

        int spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.dp12);
        // Adds spacing of the dp12 dimension between the three columns.
        binding.gridCashing.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));

    }

    /**
     * Index into cashList of the selected option; updated by grid taps and by refreshData.
     */
    private int selectIndex = 0;

    /**
     * Keeps the adapter highlight, the stored index and the progress panel in step. ignore is
     * passed through to setWithDraw.
     */
    private void choiceIndex(int i, boolean ignore) {
        cashingInfoAdapter.setSelectedIdx(i);
        selectIndex = i;
        setWithDraw(ignore);
    }

    private void refreshData() {
        // Without a network the request is not sent and the page keeps its last shown data.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        RetrofitHttpManager.post("http://api-server.example/behaviors/new_extract_cash_info").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                set404Visibility(true);
                Logger.d(TAG, "refreshData onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.d(TAG, "refreshData onSuccess result=" + result);

                try {
                    set404Visibility(false);
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    // Only code 1 updates the page; any other code, or null data, leaves the
                    // previous state untouched.
                    if (code == 1) {
                        cashEntity = GsonUtils.getGson().fromJson(result, ExtraCashEntity.class);
                        ExtraCashEntity.DataDTO data = cashEntity.getData();
                        if (data != null) {
                            cData = data;
                            binding.txtUserLevel.setText("LV." + data.getUser_level());
                            binding.withdrawBalanceTopTv.setText("零钱余额：" + NumberFormatUtil.formatAmount(data.getCashBalance().doubleValue(),true));
                            // Refills the shared list in place so the adapter sees the new items.
                            cashList.clear();
                            cashList.addAll(data.getInfo());
                            // Selects the first option whose status is 0. If none has status 0,
                            // selectIndex keeps its previous value, and setWithDraw's range check
                            // covers a value past the end.
                            for (int i = 0; i < cashList.size(); i++) {
                                int flag = cashList.get(i).getStatus();
                                if (flag == 0) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                            // When the session's extract status is 1, the panel is drawn one stage
                            // earlier (see setWithDraw), and isShowForceGuide below then shows the
                            // guide.
                            choiceIndex(selectIndex, UserSession.getInstance().getExtractStatus() == 1);
                            isShowForceGuide();
                            boolean hasNotes = !TextUtils.isEmpty(cData.getNotes());
                            if (hasNotes) {
                                binding.noticeDesc.setText(Html.fromHtml(cData.getNotes()));
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    Logger.d(TAG, "Exception " + e.getMessage());
                    set404Visibility(true);
                }

            }
        });

    }

    //设置提现部分状态
    private void setWithDraw(boolean ignoreApi) {
        // Does nothing for an index outside the list. Options with status 1 also return early,
        // leaving the panel as last drawn.
        if (selectIndex < 0 || selectIndex >= cashList.size())
            return;
        ExtraCashEntity.DataDTO.InfoDTO cashInfo = cashList.get(selectIndex);
        if (cashInfo.getStatus() == 1)
            return;


        int extractStatus = cashInfo.getExtract_status();
        // Steps the status back by one, so a server status of 3 is drawn with the episode-count
        // panel of status 2 and below.
        if (ignoreApi)
            extractStatus--;

        int totalCountLimit = cashInfo.getEpisodeTotalCount();//观看集数
        int needCountLimit = cashInfo.getEpisodeTotalCountLimit();//需要的观看集数
        double minMoney = cashInfo.getWithdrawMoneyNum();//最小提现金额

        // The factor 10000/1000 is computed at scale 2 as 10.00 and then divided by 10, so the
        // result is balance times rate truncated to two decimals. For example, balance 3.456 and
        // rate 0.5 give 1.728, shown as 1.72.
        double money = BigDecimal.valueOf(cData.getCashBalance().doubleValue())
                .multiply(BigDecimal.valueOf(cashInfo.getWithdrawMoneyRate().doubleValue()))
                .multiply(BigDecimal.valueOf(10000L).divide(BigDecimal.valueOf(1000L), 2, RoundingMode.HALF_UP))
                .divide(BigDecimal.valueOf(10), 2, RoundingMode.DOWN).doubleValue();

        binding.withdrawBalanceTv.setText((NumberFormatUtil.formatAmount(money,false))); //可提现金额

        int progress;
        // Status 2 or lower shows only the episode-count progress row. Statuses 3, 4 and 5 add a
        // verification row with their own progress measure. Anything above 5 shows only the level
        // requirement.
        if (extractStatus <= 2) {
            // Option id "3" gets the variant of the headline that adds a red 100% phrase.
            if ("3".equals(cashInfo.getId())) {
                binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可<font color = #F34D38>100%</font>全部提现至微信"));
            } else {
                binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可全部提现至微信"));
            }
            // Hides the extra verification row, which the other branches show.
            binding.txtjLl2.setVisibility(View.GONE);
            binding.txtjRl3.setVisibility(View.VISIBLE);
            binding.withdrawProgress.setMax(needCountLimit);//设置进度条最大值
            // Progress is capped at the maximum so an overshoot still draws a full bar.
            progress = Math.min(totalCountLimit, needCountLimit);
            binding.withdrawProgress.setProgress(progress);
            if (totalCountLimit >= needCountLimit) {
                binding.txtj3TitleTv.setText(Html.fromHtml("<font color = #F34D38>立即提现</font>"));
                binding.withdrawPercentTv.setText("100%");
            } else {
                binding.txtj3TitleTv.setText(Html.fromHtml("再看<font color = #F34D38> " + (needCountLimit - totalCountLimit) + " </font>集可提现"));
                // The percentage is computed only when the count is below the limit. For example,
                // 7 of 20 gives 700/20 = 35.00, shown as "35.00%".
                BigDecimal signBigDecimal = BigDecimal.valueOf(totalCountLimit).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(needCountLimit), 2, RoundingMode.HALF_UP);
                binding.withdrawPercentTv.setText(signBigDecimal.toString() + "%");
            }
        } else if (extractStatus == 3) { //金额验证
            // This stage compares the session's cash balance, not the option's, with the option's
            // minimum withdrawal amount.
            double userBalance = UserSession.getInstance().getCashBalance();
            binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可<font color = #F34D38>100%</font>全部提现至微信"));
            binding.txtjLl2.setVisibility(View.VISIBLE);
            binding.txtjRl3.setVisibility(View.VISIBLE);
            binding.txtjLl2Tv1.setText("【金额验证】：");
            binding.txtjLl2Tv2.setText(Html.fromHtml("平台打款限制，大额打款最低<font color = #F34D38>" + NumberFormatUtil.formatAmount(minMoney, false) + "</font>元"));
            // The progress bar takes ints, so amounts are truncated to whole units; a minimum of
            // 50.8 gives a maximum of 50.
            binding.withdrawProgress.setMax((int) minMoney);

            progress = (int) Math.min(userBalance, minMoney);
            binding.withdrawProgress.setProgress(progress);
            if (userBalance >= minMoney) {
                binding.txtj3TitleTv.setText(Html.fromHtml("<font color = #F34D38>立即提现</font>"));
                binding.withdrawPercentTv.setText("100%");
            } else {
                binding.txtj3TitleTv.setText(Html.fromHtml("再赚<font color = #F34D38>" + NumberFormatUtil.formatAmount((minMoney - userBalance), false) + "</font>元 可提现<font color = #F34D38>" + NumberFormatUtil.formatAmount(minMoney, false) + "</font>元"));
                // For example, a balance of 12.5 against a minimum of 50 gives 1250/50 = 25.00%.
                BigDecimal signBigDecimal = BigDecimal.valueOf(userBalance).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(minMoney), 2, RoundingMode.HALF_UP);
                binding.withdrawPercentTv.setText(signBigDecimal.toString() + "%");
            }

        } else if (extractStatus == 4) { //风险验证，连续签到
            // Progress here is consecutive sign-in days against the required number of days.
            int signDay = cashInfo.getSignDay();//显示已连续的签到天数
            int signDayLimit = cashInfo.getSignDayLimit();//需要连续签到天数
            binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可<font color = #F34D38>100%</font>全部提现至微信"));
            binding.txtjLl2.setVisibility(View.VISIBLE);
            binding.txtjRl3.setVisibility(View.VISIBLE);
            binding.txtjLl2Tv1.setText("【风险验证】：");
            binding.txtjLl2Tv2.setText(Html.fromHtml("账户风险验证中，连续签到<font color = #F34D38>" + signDayLimit + "</font>天即可通过"));
            binding.withdrawProgress.setMax(signDayLimit);

            progress = Math.min(signDay, signDayLimit);
            binding.withdrawProgress.setProgress(progress);
            if (signDay >= signDayLimit) {
                binding.txtj3TitleTv.setText(Html.fromHtml("<font color = #F34D38>立即提现</font>"));
                binding.withdrawPercentTv.setText("100%");
            } else {
                // The remaining-days prompt quotes the session's cash balance as the amount that
                // becomes withdrawable.
                binding.txtj3TitleTv.setText(Html.fromHtml("再签到<font color = #F34D38>" + (signDayLimit - signDay) + "</font>天 可提现<font color = #F34D38>" + NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), false) + "</font>元"));
                BigDecimal signBigDecimal = BigDecimal.valueOf(signDay).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(signDayLimit), 2, RoundingMode.HALF_UP);
                binding.withdrawPercentTv.setText(signBigDecimal.toString() + "%");
            }
        } else if (extractStatus == 5) { //防作弊验证，广告数量
            // Progress here is ads watched against the required ad count.
            int adCount = cashInfo.getAdCount();//显示已观看的广告
            int adCountLimit = cashInfo.getAdCountLimit();//需观看广告数
            binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可<font color = #F34D38>100%</font>全部提现至微信"));
            binding.txtjLl2.setVisibility(View.VISIBLE);
            binding.txtjRl3.setVisibility(View.VISIBLE);
            binding.txtjLl2Tv1.setText("【防作弊验证】：");
            binding.txtjLl2Tv2.setText(Html.fromHtml("防作弊验证中，看<font color = #F34D38>" + adCountLimit + "</font>个广告可通过"));
            binding.withdrawProgress.setMax(adCountLimit);

            progress = Math.min(adCount, adCountLimit);
            binding.withdrawProgress.setProgress(progress);
            if (adCount >= adCountLimit) {
                binding.txtj3TitleTv.setText(Html.fromHtml("<font color = #F34D38>立即提现</font>"));
                binding.withdrawPercentTv.setText("100%");
            } else {
                binding.txtj3TitleTv.setText(Html.fromHtml("再看<font color = #F34D38>" + (adCountLimit - adCount) + "</font>个广告 可提现<font color = #F34D38>" + NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), false) + "</font>元"));
                // For example, 3 of 8 ads gives 300/8 = 37.50%.
                BigDecimal signBigDecimal = BigDecimal.valueOf(adCount).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(adCountLimit), 2, RoundingMode.HALF_UP);
                binding.withdrawPercentTv.setText(signBigDecimal.toString() + "%");
            }
        } else {
            binding.withdrawTxtjTv1.setText(Html.fromHtml("看 <font color = #F34D38>" + needCountLimit + " </font>集短剧，可<font color = #F34D38>100%</font>全部提现至微信"));
            binding.txtjLl2.setVisibility(View.VISIBLE);
            // The progress row is hidden, so this stage shows only the required level text.
            binding.txtjRl3.setVisibility(View.GONE);
            binding.txtjLl2Tv1.setText("【活跃度验证】：");
            binding.txtjLl2Tv2.setText(Html.fromHtml("等级达到" + cashInfo.getLevelLimit() + "级可打款"));
        }

    }

    //提现
    private void withDraw(String id) {
        // A missing network or a page that has not loaded yet ends the attempt before any request
        // is made.
        if (!NetworkUtils.isNetworkAvailable(mContext) || cData == null) {
            set404Visibility(true);
            return;
        }
        WithdrawRequester.requestWithdraw(id, money -> {
            try {
                // Pages opened from video or home show their own success banner. Other hosts are
                // told through a MessageEvent of type 4 that carries the amount, presumably for
                // them to show a notice.
                if (fromPage == FROM_PAGE_VIDEO || fromPage == FROM_PAGE_HOME) {
                    drawSuccess(String.valueOf(money));
                } else {
                    EventBus.getDefault().post(new MessageEvent(4, String.valueOf(money), 1));
                }
                // Reloads so the balance and option statuses reflect the completed withdrawal.
                refreshData();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        });

    }

    //动画显示
    public void drawSuccess(String money) {
        // Relies on showAnimation, which initWxAutoWithDraw loads only for the video and home
        // sources; withDraw calls this only in those cases. Any exception is swallowed.
        try {
            binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
            Analytics.onEvent("b_videos_notify", null);
            //更新样式
            ImageView avatarIv = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_iv);
            TextView userNameTv = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_name_tv);
            TextView tvDec = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_des_tv);
            ImageLoader.display(avatarIv, UserSession.getInstance().getAvatarUrl(), R.drawable.header_videopage);
            userNameTv.setText(UserSession.getInstance().getUserName());
            //夹杂着富文本进行修改
            String rich = "刚刚提现了<font color = '#F5282E'>" + money + "元</font>，微信打款已到账";
            tvDec.setText(Html.fromHtml(rich));

            Analytics.onEvent("b_videos_notify", null);
            Analytics.onEvent("u_show_withdraw_success", null);
            IncludeCashSuccessBinding includeCashSuccessBinding = binding.includeWxAutoCash;
            includeCashSuccessBinding.getRoot().setVisibility(View.VISIBLE);
            // Stored so that a later touch on the banner opens the detail page with this amount.
            autoCashMoney = money;
            includeCashSuccessBinding.gradeSuccessMoney.setText("￥" + money);
            SoundManager.getInstance().playSound(mContext, R.raw.shengli);
            // Starts the slide-in; its end listener keeps the banner visible.
            binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(showAnimation);

        } catch (Exception e) {
        }
    }

    /**
     * Fills avatar, nickname and ID from UserSession. It runs at view creation and again on each
     * account update while the binding exists.
     */
    private void updateAccount() {
        int avatarResId = R.drawable.header_videopage;
        ImageLoader.display(binding.imgUserAvatar, UserSession.getInstance().getAvatarUrl(), avatarResId);

        String userName = UserSession.getInstance().getUserName();
        binding.txtUserNickName.setText(userName);

        String userId = UserSession.getInstance().getUserId();
        binding.txtUserId.setText("ID:" + userId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        // The binding must exist before the listeners below fire and before initViews touches its
        // views.
        binding = FragmentWdBinding.inflate(getLayoutInflater());
        // EventBus rejects a subscriber with no @Subscribe method; onMessageEvent provides one.
        EventBus.getDefault().register(this);
        UserSession.getInstance().addAccountListener(this);
        initViews();
        // fromPage stays 0 when the no-argument constructor is used, so neither the back button
        // nor the banner is set up then.
        if (fromPage == FROM_PAGE_VIDEO || fromPage == FROM_PAGE_HOME) {
            binding.back.setVisibility(View.VISIBLE);
            binding.back.setOnClickListener(v -> getActivity().finish());

            initWxAutoWithDraw();
        }


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so updateAccountInfo can tell the view is gone; later callbacks that touch
        // binding land in their own try blocks.
        binding = null;
        EventBus.getDefault().unregister(this);
        UserSession.getInstance().removeAccountListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from settings, records or dialogs shows current
        // data.
        refreshData();

    }

    //提现成功UI部分初始化
    @SuppressLint("ClickableViewAccessibility")
    private void initWxAutoWithDraw() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.includeWxAutoCash.wxAutoCashTopRl.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        // Pushes the banner below the status bar; a height of 0 leaves the layout margin
        // unchanged.
        if (statusBarHeight != 0) {
            layoutParams.topMargin = statusBarHeight;
        }
        // Both the close and the continue buttons hide the banner and finish the host activity.
        binding.includeWxAutoCash.closeIv.setOnClickListener(v -> {
            clearWithDrawAnimation();

        });
        binding.includeWxAutoCash.continueIv.setOnClickListener(v -> {
            clearWithDrawAnimation();
        });
        // An empty click listener makes the overlay clickable, so taps on it do not reach the
        // views underneath.
        binding.includeWxAutoCash.getRoot().setOnClickListener(view -> {

        });

        // 加载动画
        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_top);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //显示布局
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 加载动画
        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //隐藏布局
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Returning true consumes every touch on the banner. Each event that passes the fast-click
        // guard starts the slide-out and opens the detail page with autoCashMoney.
        binding.includeWxAutoCash.wxAutoCashTopRl.setOnTouchListener((v, event) -> {
            if (ClickGuard.isFastClick(v.getId())) {

            } else {
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation);
                AutoCashDetailActivity.startActivity(getActivity(), autoCashMoney);
            }
            return true;
        });
    }


    //关闭提现成功的界面 并且结束当前页面
    private void clearWithDrawAnimation() {
        // Hides the banner, its container and the close button before the host activity is
        // finished.
        IncludeCashSuccessBinding includeCashSuccessBinding = binding.includeWxAutoCash;
        includeCashSuccessBinding.getRoot().setVisibility(View.GONE);
        includeCashSuccessBinding.wxAutoCashTopRl.setVisibility(View.GONE);
        includeCashSuccessBinding.closeIv.setVisibility(View.GONE);
        if (getActivity() != null)
            getActivity().finish();

        // Only the home source posts a type 2 MessageEvent carrying "key_find_page" after
        // finishing.
        if (fromPage == FROM_PAGE_HOME)
            EventBus.getDefault().post(new MessageEvent(2, "key_find_page"));
    }


    //强制引导
    private void isShowForceGuide() {
        // Extract status 0 means no forced guide is due; any other value shows it once.
        if (UserSession.getInstance().getExtractStatus() == 0) {
            return;
        }
        // Posting to the grid defers the guide until the grid has been laid out, since the guide
        // is drawn against the binding's views.
        binding.gridCashing.post(() -> {
            GuideManager.showWdGuide((Activity) mContext, binding, new GuideManager.GuideListener() {
                @Override
                public void onDismiss() {
                    // Resetting the status to 0 keeps the guide from showing on the next refresh.
                    // clickCashing(true) then continues straight into the withdrawal flow.
                    UserSession.getInstance().setExtractStatus(0);
                    clickCashing(true);
                }
            });
        });
    }


    private void set404Visibility(boolean isVisible) {
    }

    @Override
    public void updateAccountInfo() {
        // Account updates can arrive after onDestroyView has cleared the binding, so they are
        // ignored then.
        if (binding != null) {
            updateAccount();
        }
    }

    @Override
    public String getPageId() {
        return "p_withdraw";
    }

    public WdFragment() {
    }

    /**
     * fromPage is kept only in this field, not in fragment arguments.
     */
    public WdFragment(int fromPage) {
        this.fromPage = fromPage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PersonRefreshMessageEvent event) {
    }
}
