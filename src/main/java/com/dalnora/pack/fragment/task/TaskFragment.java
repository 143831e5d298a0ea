/*
 * Drives the task and sign-in page: each onResume posts check_task_info, and the result fills a
 * horizontal strip of limited-time rewards, a vertical task list and the sign-in counters.
 * Clicking a claimable item opens a popup where the user either watches an ad (lookAd, then an ad
 * reward request) or takes the plain reward (requestCheckIn or requestTaskReward). Every success
 * path sets fuli, plays startAni and calls refreshData again so the lists show the new statuses.
 * The lists and adapters are created in init(), run from onActivityCreated after onCreateView has
 * inflated mBinding, so refreshData must not run before that. mSignBean keeps the last good
 * payload, and the seven-day popup reads it.
 */
package com.dalnora.pack.fragment.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.adapter.TaskFuliAdapter;
import com.dalnora.pack.adapter.TaskSignAdapter;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.bean.CheckInBean;
import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.pop.view.Pop7dayView;
import com.dalnora.pack.utils.pop.view.PopGoGetView;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.CountdownUtil;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.AdViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.galteno.zmjc.databinding.FragmentTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import common.AppContext;
import common.Logger;
import common.ToastUtil;

import analytics.Analytics;

import config.AppConfig;

import app.dialog.DialogHelper;

import app.login.UserSession;

import ad.AdManager;

import anim.MoneyAnimHelper;

import popup.PopupManager;
import task.TaskManager;

public class TaskFragment extends BaseFragment implements UserSession.AccountListener {
    /**
     * Used as the adType that marks a daily-task claim, as distinct from check-in types. A final
     * String with a literal initializer is a constant, which is why it can also serve as a case
     * label in requestCheckIn.
     */
    public final String DAY_TASK = "day_task";
    /**
     * Set just before the request and cleared in both callbacks, so only one check_task_info call
     * is in flight at a time.
     */
    public boolean isSignRequesting = false;
    /**
     * Label prefix for the success toast in startAni. Each reward path assigns it just before
     * startAni runs, so the title matches the reward that was claimed.
     */
    public String fuli = "";
    private FragmentTaskBinding mBinding;
    private TaskSignAdapter taskSignAdapter;
    private TaskFuliAdapter taskFuliAdapter;
    /**
     * Owned by this fragment and handed to the adapters by reference. refreshData updates them in
     * place with clear/addAll; assigning a new list would cut the adapters off from the data.
     */
    private List<SignBean.DataDTO.LimitRewardInfoDTO> mListSign;
    private List<SignBean.DataDTO.TaskListDTO> mListFuli;
    /**
     * Null until the first successful refresh. pop7day returns early while it is null.
     */
    private SignBean.DataDTO mSignBean;
    private Context mContext;
    private BasePopupView pop7dayView;
    private BasePopupView popGoGetView;

    /**
     * Sends an empty JSON object as business_data, which is encrypted when
     * AppConfig.encryptEnabled is set. On code 1 it updates shared state, then rebuilds both lists
     * and the counter texts.
     */
    private void refreshData() {
        if (isSignRequesting) {
            LogUtils.d("还在请求中，不可重复请求");
            return;
        }
        isSignRequesting = true;
        Map<String, Object> params = new HashMap<>();
        String param = new Gson().toJson(params);
        String businessData;
        if (AppConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(param);
        } else {
            businessData = new Gson().toJson(params);
        }
        String Url = "https://api.service.example/behaviors/check_task_info";
        PostRequest x = RetrofitHttpManager.post(Url)
                .params("business_data", businessData);
        x.execute(new SimpleCallBack<String>() {

            @Override

            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestSign=onError=", e.getMessage());
                // Clearing the flag on error matters too, because otherwise one failed call would
                // make every later refreshData return early.
                isSignRequesting = false;
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestSign=onSuccess", response);
                isSignRequesting = false;
                if (null != response) {
                    SignBean beans = GsonUtils.fromJson(response,
                            new TypeToken<SignBean>() {
                            }.getType());
                    // Code 1 is success; any other code only shows the server's message.
                    if (beans.getCode() == 1) {
                        if (beans.getData() != null) {
                            mSignBean = beans.getData();
                            // TaskManager and the session's tab message are updated before the
                            // views, so they get the new data even if a view step below fails.
                            TaskManager.update(mSignBean);
                            UserSession.getInstance().setTabMsg(mSignBean.getTab_msg());
                            if (beans.getData().getLimit_reward_info() != null) {
                                mListSign.clear();
                                mListSign.addAll(beans.getData().getLimit_reward_info());
                                taskSignAdapter.notifyDataSetChanged();
                                // Scrolls to the first item whose status is 2 or 3. For example,
                                // statuses [1, 1, 3, 0] scroll to position 2; if no item matches,
                                // the strip stays where it is.
                                for (int j = 0; j < mListSign.size(); j++) {
                                    if (mListSign.get(j).getStatus() == 3 || mListSign.get(j).getStatus() == 2) {
                                        mBinding.recyclerSign.scrollToPosition(j);
                                        break;
                                    }
                                }
                            }
                            if (beans.getData().getTask_list() != null) {
                                mListFuli.clear();
                                mListFuli.addAll(beans.getData().getTask_list());
                                taskFuliAdapter.notifyDataSetChanged();
                            }

                            // Concatenating with "" turns the count into text, because
                            // TextView.setText(int) would treat a bare int as a resource id.
                            mBinding.viewSignIn2.setText("" + beans.getData().getAll_sign_in_count());
                            // The server text may carry markup, which Html.fromHtml renders as
                            // styled text.
                            mBinding.viewSignIn4.setText(Html.fromHtml(beans.getData().getSign_point_text()));
                            // Broadcasts the achieve amount as text in an event with code 24 for
                            // subscribers outside this fragment.
                            EventBus.getDefault().post(new MessageEvent(24, "" + beans.getData().getAchieve_amount()));
                        }
                    } else {
                        ToastUtil.show(getContext(), beans.getMessage(), 0);
                    }
                }
            }
        });
    }


    /**
     * Sends the given check_type. On code 1 it shows the reward animation when data is present and
     * refreshes whenever the code is 1.
     */
    private void requestCheckIn(String checkType) {
        Map<String, Object> params = new HashMap<>();
        //breakfast 早餐，lunch 午餐， dinner 晚餐，sleep 睡前，sign签到
        params.put("check_type", checkType);
        String param = new Gson().toJson(params);
        String businessData;
        if (AppConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(param);
        } else {
            businessData = new Gson().toJson(params);
        }
        String Url = "https://api.service.example/behaviors/check_in";
        PostRequest x = RetrofitHttpManager.post(Url)
                .params("business_data", businessData);
        x.execute(new SimpleCallBack<String>() {

            @Override

            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestSign=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestSign=onSuccess", response);
                if (null != response) {
                    CheckInBean beans = GsonUtils.fromJson(response,
                            new TypeToken<CheckInBean>() {
                            }.getType());
                    if (beans.getCode() == 1) {
                        if (beans.getData() != null) {
                            // Default label. The switch overrides it for the meal, sleep and
                            // daily-task types, so "sign" and any unknown type keep it.
                            fuli = "签到红包";
                            switch (checkType) {
                                case "breakfast":
                                    fuli = "早餐红包";
                                    break;
                                case "lunch":
                                    fuli = "午餐红包";
                                    break;
                                case "dinner":
                                    fuli = "晚餐红包";
                                    break;
                                case "sleep":
                                    fuli = "睡前红包";
                                    break;
                                case DAY_TASK:
                                    fuli = "每日福利";
                                    break;
                                default:
                                    break;
                            }
                            // The animation only runs when data is present, but the refresh below
                            // runs for any code 1 response.
                            startAni(beans.getData().getReward());
                        }
                        refreshData();
                    } else {
                        ToastUtil.show(getContext(), beans.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * Claims a daily task's reward without an ad. It follows the same pattern as requestCheckIn
     * but always uses the daily-welfare label.
     */
    private void requestTaskReward(String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        String param = new Gson().toJson(params);
        String businessData;
        if (AppConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(param);
        } else {
            businessData = new Gson().toJson(params);
        }
        String Url = "https://api.service.example/behaviors/task_reward";
        PostRequest x = RetrofitHttpManager.post(Url)
                .params("business_data", businessData);
        x.execute(new SimpleCallBack<String>() {

            @Override

            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestTaskReward=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestTaskReward=onSuccess", response);
                if (null != response) {
                    CheckInBean beans = GsonUtils.fromJson(response,
                            new TypeToken<CheckInBean>() {
                            }.getType());
                    if (beans.getCode() == 1) {
                        if (beans.getData() != null) {
                            fuli = "每日福利";
                            startAni(beans.getData().getReward());
                        }
                        refreshData();
                    } else {
                        ToastUtil.show(getContext(), beans.getMessage(), 0);
                    }
                }
            }
        });
    }


    /**
     * Needs mBinding, so it must run after onCreateView. It registers this fragment as an account
     * listener, which onDestroy removes again.
     */
    public void init() {
        UserSession.getInstance().addAccountListener(this);
        mListSign = new ArrayList<>();
        taskSignAdapter = new TaskSignAdapter(mListSign);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerSign.setLayoutManager(layoutManager);
        mBinding.recyclerSign.setAdapter(taskSignAdapter);
        // Status 3 opens the claim popup, with the item's id passed as adType and an empty taskId,
        // so the id later becomes the check_type or video_type of the request. Statuses 1 and 4
        // only toast. Any other status shows the time left until begin_time; if that string is
        // empty the start time has passed, so the page refreshes instead.
        taskSignAdapter.setOnClickListener((SignBean.DataDTO.LimitRewardInfoDTO bean) -> {
            if (bean.getStatus() == 3) {
                popGoGet(bean.getId(), "", bean.getShow_reward(), bean.getOnly_reward());
            } else if (bean.getStatus() == 1) {
                ToastUtils.showShort("奖励已领取 继续看剧领更多");
            } else if (bean.getStatus() == 4) {
                ToastUtils.showShort("奖励已超时 继续看剧领更多");
            } else {
                String duration = CountdownUtil.formatRemainingTime(bean.getBegin_time());
                if (TextUtils.isEmpty(duration)) {
                    refreshData();
                } else {
                    ToastUtils.showShort("活动未开始" + duration + "后领取");
                }
            }
        });
        mListFuli = new ArrayList<>();
        taskFuliAdapter = new TaskFuliAdapter(mListFuli);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        mBinding.recyclerFuli.setLayoutManager(layoutManager2);
        mBinding.recyclerFuli.setAdapter(taskFuliAdapter);
        // Nested scrolling is off so this list moves together with its scrolling parent rather
        // than scrolling on its own.
        mBinding.recyclerFuli.setNestedScrollingEnabled(false);
        taskFuliAdapter.setOnClickListener((SignBean.DataDTO.TaskListDTO bean) -> {
            // Any status other than 0 or 1 does nothing on click.
            switch (bean.getStatus()) {
                case 0://前往
                    if (bean.getDesc().contains("提现")) {
                        jumpToHomeIndex("key_withdraw_page");//跳提现
                    } else {
                        jumpToHomeIndex("key_video_page");//跳视频
                    }
                    break;
                case 1://领取
                    // The popup takes strings, so both reward amounts are converted with
                    // String.valueOf. DAY_TASK goes in as adType and the task's id as taskId.
                    popGoGet(DAY_TASK, bean.getId(), String.valueOf(bean.getShow_reward()), String.valueOf(bean.getOnly_reward()));
                    break;
            }
        });
    }

    /**
     * Loads an ad from AdManager's slot. Only onAdShow and onReward act: the reward path reports
     * analytics, then asks the server for the reward, and on code 1 updates the cash and bubble
     * balances, animates and refreshes.
     */
    public void lookAd(final String adType, final String taskId) {
        AdManager.getInstance().loadAd(new AdManager.AdCallback() {
            @Override
            public void onAdShow(String unitId) {
                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", adType);
                Analytics.report("b_ad_show", params);
                DialogHelper.showImgToast();
            }

            @Override
            public void onAdClose(String unitId) {

            }

            @Override
            public void onError(String unitId) {

            }

            @Override
            public void onReward(String unitId, boolean isGromore, String adnName, String sceneId, String segmentId, boolean isServerRewarded, boolean isReward) {
                HashMap<String, Object> adParams = AdViewUtil.buildAdParams(adnName, isReward, sceneId, segmentId, isServerRewarded, true);
                // no_end is 1 when isGromore is false and 0 when it is true. The same value goes
                // to the reward request as an int and to analytics as text.
                int no_end_i = !isGromore ? 1 : 0;
                // fuli is set here, before the async reward request, so startAni in its success
                // callback uses this label. Every adType except DAY_TASK gets the check-in label.
                fuli = "签到红包";
                if (DAY_TASK.equals(adType)) {
                    fuli = "每日福利";
                    adParams.put("task_id", taskId);
                }
                adParams.put("video_type", adType);
                adParams.put("no_end", no_end_i);
                // 上报广告回调事件b_ad_reward
                HashMap<String, String> adRewardParams = new HashMap<>();
                adRewardParams.put("ad_type", adType);
                adRewardParams.put("no_end", String.valueOf(no_end_i));
                adRewardParams.put("page_id", "p_video_find");
                Analytics.report("b_ad_reward", adRewardParams);

                AdViewUtil.requestAdReward(adParams, new AdViewUtil.AdRewardCallback() {
                    @Override
                    public void onSuccess(String res) {
                        try {
                            JSONObject jo = new JSONObject(res);
                            // A missing code reads as 0 and goes to the message branch.
                            // getJSONObject throws when data is missing, and the catch below only
                            // logs it, so no balance update or animation happens.
                            if (jo.optInt("code") == 1) {
                                JSONObject data = jo.getJSONObject("data");
                                // optDouble returns NaN for a missing key, and that NaN would
                                // reach updateCashBalance and startAni.
                                double cash_balance = data.optDouble("cash_balance");
                                double cash_reward = data.optDouble("cash_reward");
                                UserSession.getInstance().updateCashBalance(cash_balance);
                                String bubble_balance = data.optString("bubble_balance","");
                                BubbleBalanceUtils.updateBubbleBalance(bubble_balance);
                                // 如果广告类型是 big_red，上报完成事件
                                if (adType.equals("big_red")) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("page_id", "p_video_find");
                                    Analytics.report("b_play_ad_to_get_red_done", params);
                                }
                                startAni(cash_reward);
                                refreshData();
                            } else {
                                String msg = jo.optString("message");
                                if (!TextUtils.isEmpty(msg)) {
                                    // Uses the application context, not the fragment's, to show
                                    // the server message.
                                    ToastUtil.showOnAppContext(AppContext.getContext(), msg, 0);
                                }
                            }
                        } catch (Exception e) {
                            Logger.log("taskfragment广告", "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        }, AdManager.getSlotId(), true, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dark status-bar icons, and a top margin on the title bar equal to the status bar height
        // so the title is not drawn under it. init() then wires the lists.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutTitle);
        init();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for addMoneyListener, which needs a Context for the money animation.
        mContext = context;
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setFragment binds this fragment as the layout's variable, presumably for click handlers
        // declared in the layout XML.
        mBinding = FragmentTaskBinding.inflate(inflater);
        mBinding.setFragment(this);
        try {
            // EventBus.register throws if this object is already registered or has no subscriber
            // methods; the empty catch lets the view be created anyway.
            EventBus.getDefault().register(this);
        } catch (Exception exception) {
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the page becomes visible. The isSignRequesting guard drops calls
        // that overlap an unfinished one.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().removeAccountListener(this);
    }

    /**
     * Shows the seven-day sign-in popup from the last payload. Once sign_in_days is 6 or more,
     * claiming requires an ad with adType "sign" (for example, day 6 goes through lookAd and day 5
     * through requestCheckIn). Any exception while showing the popup is swallowed.
     */
    public void pop7day() {
        if (mSignBean == null) return;
        try {
            pop7dayView = PopupManager.show7DayPop(getActivity(), mSignBean.getSign_in_list(), mSignBean.getSign_in_days(), mSignBean.isIs_sign_in(), new Pop7dayView.Pop7dayCallback() {
                @Override
                public void onDrawReward() {
                    // 埋点：领取某天的奖励
                    if (mSignBean.getSign_in_days() >= 6) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("ad_type", "sign");
                        Analytics.report("b_ad_task_type", params);
                        lookAd("sign", "");
                    } else {
                        requestCheckIn("sign");
                    }
                    // pop7dayView is assigned from show7DayPop's return value, so it is set by the
                    // time the user can click and this callback runs.
                    pop7dayView.dismiss();
                }

                @Override
                public void onDismiss() {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills the reward toast with fuli plus the claimed-successfully text and "+" followed by the
     * formatted amount, makes it visible, and runs the coin animation toward the title's cash
     * icon. The animation's callback reloads user info through updateUserInfo(null).
     */
    public void startAni(double showReward) {
        AdViewUtil.spawnCoinIcons(getContext(), mBinding.rewardCashToast.ivCashIcon, mBinding.rlCashAnim, 1, true, 1);
        mBinding.rewardCashToast.rewardCashToastTitle.setText(fuli + "领取成功");
        mBinding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(showReward, true));
        mBinding.rewardCashRl.setVisibility(View.VISIBLE);
        AdViewUtil.showAdWithAnimation(
                getContext(),
                mBinding.rlCashAnim,
                null,
                mBinding.titleView.contentBinding.cashImg,
                null,
                mBinding.rewardCashToast.getRoot(),
                mBinding.titleView.contentBinding.titleLeftRl,
                1,
                showReward,
                true,
                s -> UserSession.getInstance().updateUserInfo(null)
        );
    }

    private void jumpToHomeIndex(String type) {
        // Code 2 asks a subscriber to switch the home page to the given key.
        EventBus.getDefault().post(new MessageEvent(2, type));
    }

    @Override
    public void addMoneyListener(double money) {
        // Callback from UserSession.AccountListener. It animates the money change on this page's
        // views using the Context saved in onAttach.
        MoneyAnimHelper.playMoneyAnimation(mContext, money, mBinding.tvWxAnimation, mBinding.titleView.contentBinding.tvCash);
    }

    public void checkSignPop() {
        pop7day();
    }

    @Override
    public String getPageId() {
        return "p_task";
    }

    /**
     * Two choices share one popup. "Get" reports b_ad_task_type and watches an ad; "only reward"
     * reports b_task_draw (task "task" for daily tasks, "red" otherwise) and claims directly. Both
     * dismiss the popup afterwards.
     */
    public void popGoGet(String adType, String taskId, String showReward, String onlyReward){
        popGoGetView = PopupManager.showGoGetPop(getActivity(), adType, showReward, onlyReward,new PopGoGetView.PopGoGetCallback() {
            @Override
            public void onGetClick() {
                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", adType);
                if (DAY_TASK.equals(adType)) {
                    params.put("task_id", taskId);
                }
                Analytics.report("b_ad_task_type", params);
                if (DAY_TASK.equals(adType)) {
                    lookAd(adType, taskId);
                } else {
                    // Only daily tasks forward taskId; every other type sends an empty one.
                    lookAd(adType, "");
                }
                popGoGetView.dismiss();
            }

            @Override
            public void onOnlyRewardClick() {
                if (DAY_TASK.equals(adType)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("task", "task");
                    params.put("task_id", taskId);
                    Analytics.report("b_task_draw", params);
                    requestTaskReward(taskId);
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("task", "red");
                    Analytics.report("b_task_draw", params);
                    requestCheckIn(adType);
                }
                popGoGetView.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        });
    }
}
