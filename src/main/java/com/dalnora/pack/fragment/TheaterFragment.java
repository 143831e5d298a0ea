/*
 * Runs a short-drama browsing screen: a horizontal channel strip, a three-column paged grid, a
 * one-entry latest-history banner, a sign-in popup, a timed withdrawal banner and reward-ad
 * payouts. Each server call sends its parameters as one business_data JSON string, AES-encrypted
 * when AppConfig.encryptEnabled is set, and treats a reply code of 1 as success. Picking a channel
 * sets channelType and calls requestData, which hands the recently-watched label to
 * requestHistoryForPage; both fill the shared mList that TheaterAdapter draws. onResume refreshes
 * history, schedules the sign-in check and starts the banner countdown, which onPause stops.
 * EventBus codes 27 and 28 open the recommendation popup and refresh one item's red_count.
 */
package com.dalnora.pack.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.adapter.ChannelAdapter;
import com.dalnora.pack.adapter.TheaterAdapter;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.bean.ChannelBean;
import com.dalnora.pack.bean.CheckInBean;
import com.dalnora.pack.bean.RecommendBean;
import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterDetailsBean;
import com.dalnora.pack.lottery.ScrollEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.pop.view.Pop7dayView;
import com.dalnora.pack.utils.AdViewUtil;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.HistoryViewUtils;
import com.dalnora.pack.utils.RandomRangeUtils;
import com.dalnora.pack.utils.CountdownTimer;
import com.dalnora.pack.utils.PlaySourceState;
import com.dalnora.pack.utils.MoneyListLoader;
import com.dalnora.pack.utils.PlaybackRecorder;
import com.dalnora.pack.video.entity.ViewOtherData;
import com.dalnora.pack.video.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.FragmentTheaterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import common.ToastUtil;
import common.Logger;
import common.ImageLoader;
import common.AppContext;

import analytics.Analytics;

import config.AppConfig;

import app.login.UserSession;

import ad.AdManager;

import app.dialog.DialogHelper;

import popup.PopupManager;
import task.TaskManager;

/**
 * Holds one FragmentTheaterBinding and keeps all paging and in-flight guard state in fields, so
 * each network callback acts on whatever channel and page are current when it fires, not when it
 * was sent.
 */
public class TheaterFragment extends BaseFragment {

    /**
     * Log tag used by the timer, the other-video request and the theater-detail request.
     */
    public static String TAG = "TheaterFragmentTAG";
    private GridLayoutManager gridLayoutManager;
    /**
     * Backing list that initRecycler hands to TheaterAdapter; channel pages and converted history
     * rows are both appended here, and a successful first page clears it, so a new source replaces
     * the old one instead of mixing with it.
     */
    private List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList;
    private TheaterAdapter theaterAdapter;
    private ChannelAdapter channelAdapter;
    private FragmentTheaterBinding mBinding;
    /**
     * Reply from the most recent requestHistory call, kept after the latest entry is shown in the
     * banner.
     */
    private TheaterTopHistoryBean historyBean;
    /**
     * Handle of the sign-in popup; event 27 checks isShow on it so the recommendation popup does
     * not open on top of it.
     */
    private BasePopupView pop7dayView;
    /**
     * Sign-in data from the last successful requestSign; pop7day returns early while it is null.
     */
    private SignBean.DataDTO mSignBean;
    /**
     * True while requestSign is in flight; event 27 also reads it to hold back the recommendation
     * popup during a sign-in check.
     */
    public boolean isSignRequesting;
    /**
     * In-flight guard for requestHistory; cleared in both callbacks and in onStop.
     */
    public boolean isHistoryRequesting = false;
    /**
     * Strip data shared with ChannelAdapter; after requestChannel succeeds, index 0 is the
     * synthetic recently-watched entry and server types start at index 1.
     */
    private List<ChannelBean.DataDTO.DataChannel> listChannel = new ArrayList<>();
    /**
     * Name of the selected channel; empty until requestChannel succeeds, and compared by
     * requestData callbacks to spot replies for a channel the user has left.
     */
    public String channelType = "";
    /**
     * Next page index sent to the server, shared by requestData and requestHistoryForPage; reset
     * to 0 on first loads and incremented after each reply that carries a list.
     */
    private int pageNum = 0;
    /**
     * In-flight guard for channel pages only; history pages use isHistoryPageRequesting instead.
     */
    private boolean isRequesting = false;
    /**
     * Set after each page with data and cleared once total_page is below pageNum; while false,
     * stopping the scroll at the last grid item shows the end-of-list toast.
     */
    private boolean isHaveMore = false;

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container; the root is attached by the fragment framework from the
        // returned view.
        mBinding = FragmentTheaterBinding.inflate(inflater);
        // Exposes this fragment to the layout's data-binding variable.
        mBinding.setFragment(this);
        // EventBus throws when the same subscriber registers twice, and onCreateView can run again
        // for one instance while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs mBinding, which onCreateView has already set by the time this callback
        // runs.
        initView();
        // Dark status-bar icons over the light page, with the bar drawn over the content.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void initBlurView() {
        // Called from onActivityCreated, so the fragment is attached and getActivity returns its
        // host here.
        Activity activity = getActivity();
        // 获取当前 Activity 的 DecorView
        View decorView = activity.getWindow().getDecorView();
        // The window's own background is reused as the frame clear drawable, so the blurred area
        // is painted over the same backdrop instead of an empty frame.
        Drawable background = decorView.getBackground();

        // blurViewRecentlyView blurs what blurTargetAll draws beneath it with a radius of 10.
        mBinding.blurViewRecentlyView.setupWith(mBinding.blurTargetAll)
                .setFrameClearDrawable(background)
                .setBlurRadius(10f);
    }

    private void initView() {
        // The title view is hidden only when this AppConfig flag equals 1 and shown for any other
        // value.
        if (AppConfig.reviewing == 1) {
            mBinding.titleView.setVisibility(View.GONE);
        } else {
            mBinding.titleView.setVisibility(View.VISIBLE);
        }
        // Pushes the title layout down by the status-bar height because ImmersionBar lets content
        // draw under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutTitle);
        // initTop starts the channel request, but its callback reaches requestData and mList only
        // asynchronously, after initRecycler below has created mList and the grid adapter.
        initTop();
        initRecycler();
        mBinding.titleView.setFromPage("b_click_theater");
        HistoryViewUtils.setup(getContext(), mBinding);
        initBlurView();
    }

    /**
     * 头部列表
     */
    private void initTop() {
        // The adapter keeps the listChannel reference, so clearing and refilling that list
        // followed by notifyDataSetChanged is enough to redraw the strip.
        channelAdapter = new ChannelAdapter(listChannel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerChannel.setLayoutManager(linearLayoutManager);
        mBinding.recyclerChannel.setAdapter(channelAdapter);
        // Clears every select flag, marks the tapped entry, stores its name and reloads that
        // channel from page 0; tapping index 0 sets channelType to the recently-watched label,
        // which requestData routes to the history endpoint.
        channelAdapter.setOnClickListenerL(positon -> {
            for (int i = 0; i < listChannel.size(); i++) {
                listChannel.get(i).setSelect(false);
            }
            listChannel.get(positon).setSelect(true);
            channelType = listChannel.get(positon).getName();
            channelAdapter.notifyDataSetChanged();
            requestData(true, channelType);
            // Analytics errors are swallowed so a tracking failure cannot interrupt the channel
            // switch that already happened above.
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("channelType", channelType);
                Analytics.trackEvent("b_theater_channel", map);
            } catch (Exception e) {

            }

        });
        // The strip stays empty until this reply arrives; the first grid load is started from its
        // callback.
        requestChannel();
    }


    /**
     * 请求频道
     */
    private void requestChannel() {
        // The map is empty, so the request carries an empty JSON object as business_data.
        Map map = new HashMap<>();
        String business_data = "";
        // Serializes the map with Gson and encrypts it with AesUtils when encryption is on,
        // otherwise sends the plain JSON; every request below wraps its parameters the same way.
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        // All parameters travel in the single business_data form field of the POST.
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/video_types").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestChannel=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestChannel=onSuccess", response);
                // A null body is ignored, leaving the strip and grid as they were.
                if (response != null) {
                    ChannelBean channelBean = GsonUtils.fromJson(response, new TypeToken<ChannelBean>() {
                    }.getType());
                    if (channelBean.getCode() == 1) {
                        // Missing data or type list returns before the strip is cleared, so an
                        // earlier strip survives an empty reply.
                        if (channelBean.getData() == null || channelBean.getData().getVideo_types() == null) {
                            return;
                        }
                        listChannel.clear();
                        //第一位是最近观看
                        ChannelBean.DataDTO.DataChannel historyData = new ChannelBean.DataDTO.DataChannel();
                        historyData.setSelect(false);
                        historyData.setName("最近观看");
                        listChannel.add(historyData);
                        for (int i = 0; i < channelBean.getData().getVideo_types().size(); i++) {
                            ChannelBean.DataDTO.DataChannel dataChannel = new ChannelBean.DataDTO.DataChannel();
                            dataChannel.setName(channelBean.getData().getVideo_types().get(i));
                            // The first server type is selected, and it sits at strip position 1
                            // because of the history entry.
                            if (i == 0) {
                                dataChannel.setSelect(true);
                            }
                            listChannel.add(dataChannel);
                        }
                        channelAdapter.notifyDataSetChanged();
                        // Example: types ["A","B"] give a strip of [recently watched, A, B],
                        // channelType becomes "A", and page 0 of "A" is requested.
                        channelType = listChannel.get(1).getName();
                        requestData(true, channelType);
                    } else {
                        // Non-1 codes only show the server message; the strip is not touched.
                        ToastUtil.showToast(getContext(), channelBean.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * Posts the given check_type to the check-in endpoint and, on code 1 with data, plays the
     * reward animation for the returned reward; pop7day calls it with "sign".
     */
    private void requestCheckIn(String check_type) {
        Map map = new HashMap<>();
        map.put("check_type", check_type);
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/behaviors/check_in").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Failures are only logged; no retry and no user message.
                Logger.log("requestSign=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestSign=onSuccess", response);
                if (response != null) {
                    CheckInBean checkInBean = GsonUtils.fromJson(response, new TypeToken<CheckInBean>() {
                    }.getType());
                    if (checkInBean.getCode() == 1) {
                        if (checkInBean.getData() != null) {
                            // startAni receives the reward amount from the reply.
                            startAni(checkInBean.getData().getReward());
                        }
                    } else {
                        ToastUtil.showToast(getContext(), checkInBean.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * @param isFirst 是否是首次请求
     */
    private void requestData(boolean isFirst, String channel) {
        // The recently-watched label never reaches the choice endpoint; it goes to
        // requestHistoryForPage, which has its own guard, so isRequesting is not touched here.
        if ("最近观看".equals(channel)) {
            requestHistoryForPage(isFirst);
            return;
        }
        // Calls made while a request is out are dropped, but a channel switch in that window is
        // not lost: both callbacks compare the captured channel to the current channelType and
        // request the new one.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // A first load restarts paging at 0 and clears the no-more footer so load-more works
        // again.
        if (isFirst) {
            pageNum = 0;
            mBinding.layoutSmart.resetNoMoreData();
        }
        Map map = new HashMap<>();
        map.put("page", pageNum);
        map.put("s_type", channel);
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/choice_skits").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestChoiceSkits=onError=", e.getMessage());
                // The guard is cleared before the retry below, otherwise that retry would be
                // dropped by the isRequesting check.
                isRequesting = false;
                mBinding.layoutSmart.finishRefresh();
                mBinding.layoutSmart.finishLoadMore();
                // channel is the value captured when this request was sent; if the user has since
                // switched, page 0 of the new channel is requested.
                if (!channel.equals(channelType)) {
                    requestData(true, channelType);
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestChoiceSkits=onSuccess", response);
                // Cleared before the stale check so the follow-up requestData call is not blocked
                // by the guard.
                isRequesting = false;
                // A reply for a channel the user has left is discarded without touching mList, and
                // the current channel is loaded from page 0 instead.
                if (!channel.equals(channelType)) {
                    requestData(true, channelType);
                    return;
                }
                if (response != null) {
                    TheaterBean theaterBean = GsonUtils.fromJson(response, new TypeToken<TheaterBean>() {
                    }.getType());
                    if (theaterBean.getCode() == 1) {
                        // The list is cleared only once a first page succeeds, so a failed refresh
                        // keeps the previous grid visible.
                        if (isFirst) {
                            try {
                                // Jumps to the top before the contents are replaced; any scroll
                                // error is ignored.
                                mBinding.recyclerMain.scrollToPosition(0);
                            } catch (Exception e) {

                            }
                            mList.clear();
                        }
                        if (theaterBean.getData() != null) {
                            // pageNum advances only when the reply carries a list, so a page
                            // without one is requested again on the next load-more.
                            if (theaterBean.getData().getChoice_skits() != null) {
                                mList.addAll(theaterBean.getData().getChoice_skits());
                                pageNum++;
                                isHaveMore = true;
                            }
                            // The third argument marks no more data when total_page < pageNum - 1;
                            // e.g. after pages 0 and 1, pageNum is 2, so total_page 0 ends loading
                            // (0 < 1) while total_page 1 does not.
                            mBinding.layoutSmart.finishLoadMore(100, true, theaterBean.getData().getTotal_page() < (pageNum - 1));
                        }
                        // Uses a looser bound than the footer: with total_page 1 and pageNum 2,
                        // isHaveMore turns false and the bottom toast appears, while the footer
                        // above still allows loading.
                        if (theaterBean.getData() != null && theaterBean.getData().getTotal_page() < pageNum) {
                            isHaveMore = false;
                        }
                        // The adapter is told which channel it is now showing along with the
                        // refreshed mList.
                        theaterAdapter.updateData(channelType);
                    } else {
                        ToastUtil.showToast(getContext(), theaterBean.getMessage(), 0);
                    }
                    // Refresh and load-more spinners stop for both success and error codes.
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                }
            }
        });
    }

    /**
     * 请求最新历史，做刷新使用
     */
    private void requestHistory() {
        // Skips the call while one is already in flight; onStop also clears this flag.
        if (isHistoryRequesting) {
            Logger.log("还在请求中，不可重复请求");
            return;
        }
        isHistoryRequesting = true;
        Map map = new HashMap<>();
        // Page 0 with page_num 1 asks for only the newest history entry, which is all the banner
        // shows.
        map.put("page", 0);
        map.put("page_num", 1);
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/history_skits").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestHistory=onError=", e.getMessage());
                isHistoryRequesting = false;
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestHistory=onSuccess", response);
                isHistoryRequesting = false;
                if (response != null) {
                    // The parsed reply is stored in historyBean, not in a local variable.
                    historyBean = GsonUtils.fromJson(response, new TypeToken<TheaterTopHistoryBean>() {
                    }.getType());
                    if (historyBean.getCode() == 1) {
                        if (historyBean.getData() == null) {
                            return;
                        }
                        List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> list = historyBean.getData().getHistory_skits();
                        // No history means the banner is left as it was.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Only the first entry of the reply is passed to the banner.
                        HistoryViewUtils.showHistory(getContext(), mBinding, list.get(0));
                    } else {
                        ToastUtil.showToast(getContext(), historyBean.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * Separate from isRequesting, so a history page and a channel page can be in flight at the
     * same time.
     */
    public boolean isHistoryPageRequesting = false;

    /**
     * 分页请求观看历史
     */
    private void requestHistoryForPage(boolean isFirst) {
        if (isHistoryPageRequesting) {
            Logger.log("还在请求中，不可重复请求");
            return;
        }
        isHistoryPageRequesting = true;
        // Same first-load reset as requestData; pageNum is shared, so switching between history
        // and a channel depends on isFirst being true to start at page 0.
        if (isFirst) {
            pageNum = 0;
            mBinding.layoutSmart.resetNoMoreData();
        }
        Map map = new HashMap<>();
        map.put("page", pageNum);
        // Asks for 21 entries per page, which fills seven rows of the three-column grid.
        map.put("page_num", 21);
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/history_skits").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestHistory=onError=", e.getMessage());
                isHistoryPageRequesting = false;
                // Spinners stop on error so the refresh or load-more gesture does not hang.
                mBinding.layoutSmart.finishRefresh();
                mBinding.layoutSmart.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestHistory=onSuccess", response);
                isHistoryPageRequesting = false;
                // If the user left the recently-watched channel before this reply arrived, it is
                // dropped; unlike requestData, nothing is requested for the new channel here.
                if (!"最近观看".equals(channelType)) {
                    return;
                }
                if (response != null) {
                    TheaterTopHistoryBean historyBean1 = GsonUtils.fromJson(response, new TypeToken<TheaterTopHistoryBean>() {
                    }.getType());
                    if (historyBean1.getCode() == 1) {
                        //如果是刷新数据
                        if (isFirst) {
                            try {
                                mBinding.recyclerMain.scrollToPosition(0);
                            } catch (Exception e) {

                            }
                            mList.clear();
                        }
                        if (historyBean1.getData() != null) {
                            List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> list = historyBean1.getData().getHistory_skits();
                            if (list != null) {
                                TheaterBean.DataDTO.ChoiceSkitsDTO dataRow;
                                // Each history row is copied field by field into a ChoiceSkitsDTO
                                // so the same adapter and click path (tv_id, channel_type,
                                // innerDataStr) serve both sources.
                                for (TheaterTopHistoryBean.DataDTO.HistorySkitsDTO row : list) {
                                    dataRow = new TheaterBean.DataDTO.ChoiceSkitsDTO();
                                    dataRow.setCover_image(row.getCover_image());
                                    dataRow.setPlay_count(row.getPlay_count());
                                    dataRow.setTitle(row.getTitle());
                                    dataRow.setTotal(row.getTotal());
                                    dataRow.setTv_id(row.getTv_id());
                                    dataRow.setTv_type(row.getTv_type());
                                    dataRow.setRed_count(row.getRed_count());
                                    dataRow.setChannel_type(row.getChannel_type());
                                    dataRow.setInnerDataStr(row.getInnerDataStr());
                                    mList.add(dataRow);
                                }
                                // Paging advances after a list was received, even an empty one.
                                pageNum++;
                                isHaveMore = true;
                            }
                            // Same no-more-data rule as requestData, computed from the history
                            // reply's total_page.
                            mBinding.layoutSmart.finishLoadMore(100, true, historyBean1.getData().getTotal_page() < (pageNum - 1));
                        }
                        if (historyBean1.getData() != null && historyBean1.getData().getTotal_page() < pageNum) {
                            isHaveMore = false;
                        }
                        theaterAdapter.updateData(channelType);
                    } else {
                        ToastUtil.showToast(getContext(), historyBean1.getMessage(), 0);
                    }
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                }
            }
        });
    }

    /**
     * 请求 签到接口（check_task_info）
     */
    private void requestSign() {
        // Skips the call while one is in flight; event 27 also reads this flag.
        if (isSignRequesting) {
            Logger.log("还在请求中，不可重复请求");
            return;
        }
        isSignRequesting = true;
        Map map = new HashMap<>();
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        // The request body is the empty JSON object, wrapped like the other requests.
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/behaviors/check_task_info").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("requestSign=onError=", e.getMessage());
                isSignRequesting = false;
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestSign=onSuccess", response);
                isSignRequesting = false;
                if (response != null) {
                    SignBean theaterBean = GsonUtils.fromJson(response, new TypeToken<SignBean>() {
                    }.getType());
                    if (theaterBean.getCode() == 1) {
                        if (theaterBean.getData() != null) {
                            // Sign data is stored and passed to TaskManager and the session tab
                            // message before the popup decision below.
                            mSignBean = theaterBean.getData();
                            TaskManager.update(mSignBean);
                            UserSession.getInstance().setTabMsg(mSignBean.getTab_msg());
                            // The sign-in popup opens only when the reply says the user has not
                            // signed in yet.
                            if (!mSignBean.isIs_sign_in()) {
                                pop7day();
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), theaterBean.getMessage(), 0);
                    }
                }
            }
        });
    }

    private CountdownTimer timer;

    /**
     * Starts a one-shot countdown that shows a withdrawal banner taken from the head of
     * mMoneyListBeans; each dismissal consumes that head and starts a new countdown.
     */
    private void startTimer() {
        // The loader is asynchronous, so the list may still be null when this countdown ends.
        if (mMoneyListBeans == null) {
            requestMoneyTxData();
        }
        // Picks a delay between 25 and 40 seconds; e.g. 30 becomes 30000 ms, counted down in
        // 1-second ticks.
        int randomSeconds = RandomRangeUtils.randomInRange(25, 40);
        long totalMilliSeconds = randomSeconds * 1000L;
        long interval = 1000L; // 1 秒的间隔

        // onTick does nothing; only the end of the countdown matters.
        timer = new CountdownTimer(totalMilliSeconds, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // stopTimer hides the banner and nulls the timer, so the banner is made visible
                // only after this call.
                stopTimer();
                Analytics.trackEvent("b_videos_notify", null);
                mBinding.notifyTopView.getRoot().setVisibility(View.VISIBLE);
                try {
                    // 加载动画
                    Animation enterAnim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.new_notification_enter);
                    Animation exitAnim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.new_notification_exit);
                    ImageView ivHead = mBinding.notifyTopView.userIcon;
                    TextView tvLuckName = mBinding.notifyTopView.userName;
                    TextView tvLuckContent = mBinding.notifyTopView.userMsg;
                    ImageView ivClose = mBinding.notifyTopView.otherVideoShow;
                    // The close icon opens another drama through viewOtherData and hides the
                    // banner without calling startTimer, so the countdown resumes only on a later
                    // onResume, which sees timer as null.
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent("b_other_video", null);
                            viewOtherData();
                            mBinding.notifyTopView.getRoot().setVisibility(View.GONE);
                        }
                    });
                    // With one entry left, a fresh list is requested; it replaces the field when
                    // its callback fires, so the next banner reads from the new list.
                    if (mMoneyListBeans != null && mMoneyListBeans.size() == 1) {
                        requestMoneyTxData();
                    }
                    // When the list is null or empty this get throws, and the catch below hides
                    // the banner and starts another countdown.
                    ScrollEntry.DataDTO.MoneyListDTO dataBeans = mMoneyListBeans.get(0);
                    ImageLoader.load(ivHead, dataBeans.getHead(), 0);
                    tvLuckName.setText(dataBeans.getName());
                    // The banner text is built from the entry's name and money, with the amount
                    // colored through HTML.
                    tvLuckContent.setText(Html.fromHtml("刚刚提现了" + "<font color = '#F5282E'>" + dataBeans.getMoney() + "元</font>，微信打款已到账"));
                    mBinding.notifyTopView.getRoot().startAnimation(enterAnim);
                    // Tapping the banner hides it, removes the shown entry and starts the next
                    // countdown.
                    mBinding.notifyTopView.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBinding.notifyTopView.getRoot().setVisibility(View.GONE);
                            mMoneyListBeans.remove(0);
                            startTimer();
                        }
                    });
                    // After 5000 ms, if the banner is still visible, it plays the exit animation,
                    // removes the shown entry and restarts; the visibility check stops a second
                    // removal when a tap already closed it.
                    mBinding.notifyTopView.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBinding.notifyTopView.getRoot().getVisibility() == View
                                    .VISIBLE) {
                                mBinding.notifyTopView.getRoot().startAnimation(exitAnim);
                                mBinding.notifyTopView.getRoot().setVisibility(View.GONE);
                                mMoneyListBeans.remove(0);
                                startTimer();
                            }
                        }
                    }, 5000);
                } catch (Exception e) {
                    // Any failure while building the banner hides it and starts the next
                    // countdown.
                    mBinding.notifyTopView.getRoot().setVisibility(View.GONE);
                    startTimer();
                }
            }
        };
        timer.start();
    }

    /**
     * Queue of banner entries, consumed from index 0 and replaced as a whole by
     * requestMoneyTxData.
     */
    private List<ScrollEntry.DataDTO.MoneyListDTO> mMoneyListBeans;

    // 停止倒计时
    private void stopTimer() {
        // The null check makes repeated calls from onPause and onFinish harmless; nulling the
        // field lets onResume start a new countdown.
        if (timer != null) {
            timer.cancel();
            mBinding.notifyTopView.getRoot().setVisibility(View.GONE);
            timer = null;
        }
    }

    /**
     * Posts with no parameters; on code 1 it marks the play source as OTHER and opens the player
     * for the returned skit_info, logging any parse error.
     */
    private void viewOtherData() {
        RetrofitHttpManager.post("http://api.example/video/view_others")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            int code = responseObj.getInt("code");
                            if (code == 1) {
                                ViewOtherData luckDrawData = GsonUtils.getGson().fromJson(response, ViewOtherData.class);
                                // The play source is set before the player opens, so the launch
                                // carries this origin.
                                PlaySourceState.currentSource = PlaySourceState.SOURCE_OTHER;
                                extracted(luckDrawData.getData().getSkit_info().getTv_id(), luckDrawData.getData().getSkit_info().getChannel_type(), luckDrawData.getData().getSkit_info().getInnerDataStr(), channelType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.log(TAG, "HomeFragmentDP getLuckyDrawData>>>>" + "e.printStackTrace()" + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.log(TAG, "getLuckyDrawData>>>>" + "onError" + " e " + e);
                    }
                });
    }

    public void initRecycler() {
        mList = new ArrayList<>();
        // Three columns; page sizes such as the 21 history entries fill whole rows.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerMain.setLayoutManager(gridLayoutManager);
        theaterAdapter = new TheaterAdapter(mList);
        mBinding.recyclerMain.setAdapter(theaterAdapter);
        mBinding.recyclerMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when the scroll has stopped and the last item is fully visible; the
                // toast then shows only if isHaveMore is false.
                if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == (gridLayoutManager.getItemCount() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isHaveMore) {
                        ToastUtils.showShort("已滑动至底部了，我们会持续更新");
                    }
                }
            }
        });

        // Load-more appends the next page of the current channel and pull-to-refresh reloads it
        // from page 0; both go through requestData, so the history channel pages the same way.
        mBinding.layoutSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false, channelType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true, channelType);
            }
        });
        // An item tap marks the play source as CLICK and opens the player with the item's id,
        // channel type, inner data and the current channel name.
        theaterAdapter.setOnClickListener(entity -> {
            PlaySourceState.currentSource = PlaySourceState.SOURCE_CLICK;
            extracted(entity.getTv_id(), entity.getChannel_type(), entity.getInnerDataStr(), channelType);
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("channelType", channelType);
                map.put("tv_id", entity.getTv_id());
                map.put("tv_name", entity.getTitle());
                Analytics.trackEvent("b_theater_click", map);
            } catch (Exception e) {

            }

        });
    }

    /**
     * @param tvId        短剧id
     * @param channelKind 频道类型
     * @param innerData   内部数据字符串
     * @param channelName 频道名称
     */
    private void extracted(String tvId, String channelKind, String innerData, String channelName) {
        // Forwards the four values unchanged to the player's start helper, using the host activity
        // as the launching context.
        DPPlayVideoKS2Activity.startAction(getActivity(), tvId, channelKind, innerData, channelName);
    }

    private void requestMoneyTxData() {
        // Replaces mMoneyListBeans with the loaded list on success; no failure callback is handled
        // here.
        MoneyListLoader.load(new MoneyListLoader.MoneyListCallback() {
            @Override
            public void onSuccess(List<ScrollEntry.DataDTO.MoneyListDTO> moneyListBeans) {
                mMoneyListBeans = moneyListBeans;
                Logger.log(TAG, "startTimer requestMoneyTxData mMoneyListBeans " + mMoneyListBeans);
            }
        });
    }

    /**
     * 看广告
     *
     * @param adType
     */
    public void lookAd(String adType) {
        // Shows a rewarded ad and, when the reward fires, reports it to the server and applies the
        // returned balances; adType decides the extra step after success.
        AdManager.AdCallback adCallback = new AdManager.AdCallback() {
            @Override
            public void onAdShow(String adId) {
                // Every ad show is tracked with its ad_type and followed by an image toast.
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", adType);
                Analytics.trackEvent("b_ad_show", map);
                DialogHelper.showImgToast();
            }

            @Override
            public void onReward(String provider, boolean isServerValid, String adId, String transactionId, String rewardName, boolean rewardResult, boolean isCacheAd) {
                HashMap<String, Object> requestParamsObj = AdViewUtil.buildAdParams(adId,
                        isCacheAd, transactionId, rewardName, rewardResult, true);
                //是否无播放完成
                int no_end = isServerValid ? 0 : 1;
                // no_end is 0 when the ad network reports the reward as server-valid and 1
                // otherwise; it is sent both to the reward endpoint and, as text, to analytics.
                requestParamsObj.put("video_type", adType);
                requestParamsObj.put("no_end", no_end);
                HashMap<String, String> map = new HashMap<>();
                map.put("ad_type", adType);
                map.put("no_end", String.valueOf(no_end));
                map.put("page_id", "p_video_find");
                Analytics.trackEvent("b_ad_reward", map);
                // The reward endpoint's reply carries the new balances and the amount to animate.
                AdViewUtil.requestAdReward(requestParamsObj, new AdViewUtil.AdRewardCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(response);
                            int code = jsonObject2.optInt("code");
                            if (code == 1) {
                                JSONObject dataObj = jsonObject2.getJSONObject("data");
                                /**
                                 * 提取用户现金额
                                 */
                                double userCash = dataObj.optDouble("cash_balance");
                                /**
                                 * 提取本次奖励现金额
                                 */
                                double cashReward = dataObj.optDouble("cash_reward");
                                // The session cash balance and the bubble balance are stored
                                // before startAni shows cashReward.
                                UserSession.getInstance().updateCashBalance(userCash);
                                String bubbleBalance = dataObj.optString("bubble_balance", "");
                                BubbleBalanceUtils.updateBubbleBalance(bubbleBalance);
                                startAni(cashReward);

                                // "big_red" only sends a completion event; "challenge" stores the
                                // server's completion flag, which defaults to false when absent.
                                if ("big_red".equals(adType)) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("page_id", "p_video_find");
                                    Analytics.trackEvent("b_play_ad_to_get_red_done", map);
                                } else if ("challenge".equals(adType)) {
                                    boolean isCompleted =
                                            dataObj.optBoolean("challenge_completed", false);
                                    UserSession.getInstance().challengeCompleted = isCompleted;
                                }
                            } else {
                                // On a non-1 code the server message is shown only when non-empty,
                                // using the application context from AppContext.
                                String msg = jsonObject2.optString("message");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showMessage(AppContext.getContext(), msg, 0);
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

            @Override
            public void onError(String error) {

            }

            @Override
            public void onAdClose(String adId) {

            }
        };
        // Shows the reward ad at the configured reward position with the callback above.
        AdManager.getInstance().showRewardAd(adCallback, AdManager.getRewardPosId(), true, null);

    }

    /**
     * Delivered on the main thread, so the handlers below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int i = messageEvent.messageCode;
        switch (i) {
            case 27:
                // After 3 s, the recommendation request runs only if the sign-in popup is not
                // showing and no sign-in check is in flight, both read when the delay ends.
                new Handler().postDelayed(() -> {
                    if ((pop7dayView == null || !pop7dayView.isShow()) && !isSignRequesting) {
                        reqeustRecommend();
                    }
                }, 3000);
                break;
            case 28:
                try {
                    // param1 is a tv_id; the first matching grid item triggers one detail request,
                    // and the loop stops there.
                    if (!TextUtils.isEmpty(messageEvent.param1) && mList != null) {
                        for (int k = 0; k < mList.size(); k++) {
                            if (messageEvent.param1.equals(mList.get(k).getTv_id())) {
                                requestTheaterId(k, mList.get(k).getTv_id());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    public void checkSearch() {
        // Opens SearchActivity from the fragment's context after tracking the search tap.
        Analytics.trackEvent("b_click_theater_page_search", new HashMap<>());
        Intent intent = new Intent(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * 请求短剧id
     *
     * @param index
     * @param skitId
     */
    private void requestTheaterId(int index, String skitId) {
        // Fetches one drama's details and copies its red_count onto every mList item with the same
        // tv_id, then redraws the grid.
        Map map = new HashMap<>();
        map.put("skit_id", skitId);
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/video").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log(TAG, "requestTheaterId=onError" + "=" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("requestTheaterId=onSuccess" + "=" + response);
                if (response != null) {
                    try {
                        DPTheaterDetailsBean result = GsonUtils.fromJson(response, new TypeToken<DPTheaterDetailsBean>() {
                        }.getType());
                        DPTheaterDetailsBean.DataDTO.ResDataDTO resData = null;
                        if (result.getCode() == 1) {
                            // Missing data leaves mList untouched.
                            if (result.getData() == null || result.getData().getRes_data() == null) {
                                return;
                            }
                            resData = result.getData().getRes_data();
                            int multipleVideo = resData.getRed_count();
                            for (TheaterBean.DataDTO.ChoiceSkitsDTO item : mList) {
                                if (skitId.equals(item.getTv_id())) {
                                    // The integer red_count is stored as text on each matching
                                    // item.
                                    item.setRed_count(String.valueOf(multipleVideo));
                                }
                            }
                            theaterAdapter.updateData(channelType);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; events stop reaching this fragment after
        // destroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "生命周期=onPause");
        // Stopping here nulls the timer, which is the condition onResume checks before starting a
        // new countdown.
        stopTimer();
        PlaybackRecorder.stop();
    }

    @Override
    public String getPageId() {
        // Page identifier this fragment returns to the base class.
        return "p_theater";
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume " + timer);
        // The top history banner is refreshed on every resume.
        requestHistory();
        //如果是最近观看，需要刷新
        if ("最近观看".equals(channelType)) {
            requestHistoryForPage(true);
        }
        // The sign-in check waits 2 s and runs only if the user is logged in when the delay ends.
        new Handler().postDelayed(() -> {
            if (UserSession.getInstance().isUserLogin()) {
                requestSign();
            }
        }, 2000);
        // A countdown starts only when none is running and the fragment is visible to the user.
        if (timer == null) {
            if (getUserVisibleHint()) {
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(TAG, "生命周期=onStop");
        // Clears the guard so a history request still out at stop time cannot block requestHistory
        // on the next resume.
        isHistoryRequesting = false;
    }

    public void pop7day() {
        if (mSignBean == null) return;

        // Passes the sign-in list, day count and signed-in flag to the popup and keeps its handle
        // in pop7dayView.
        pop7dayView = PopupManager.show7DayPop(
                getActivity(),
                mSignBean.getSign_in_list(),
                mSignBean.getSign_in_days(),
                mSignBean.isIs_sign_in(),
                new Pop7dayView.Pop7dayCallback() {
                    @Override
                    public void onDrawReward() {
                        // 处理签到奖励逻辑
                        if (mSignBean.getSign_in_days() >= 6) {
                            lookAd("sign");
                        } else {
                            requestCheckIn("sign");
                        }
                        // The popup is dismissed right after the chosen request starts, without
                        // waiting for its result.
                        pop7dayView.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }
        );

    }

    /**
     * Posts an empty request and opens the recommendation popup from the returned list.
     */
    public void reqeustRecommend() {
        Map map = new HashMap<>();
        String business_data = "";
        if (AppConfig.encryptEnabled) {
            String content = new Gson().toJson(map);
            business_data = AesUtils.encrypt(content);
        } else {
            business_data = new Gson().toJson(map);
        }
        PostRequest postRequest = (PostRequest) (RetrofitHttpManager.post("http://api.example/video/show_recommend").params("business_data", business_data));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.log("reqeustRecommend=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.log("reqeustRecommend=onSuccess", response);
                if (response != null) {
                    RecommendBean theaterBean = GsonUtils.fromJson(response, new TypeToken<RecommendBean>() {
                    }.getType());
                    if (theaterBean.getCode() == 1) {
                        // The popup needs more than one recommendation: two entries open it, one
                        // entry does not.
                        if (theaterBean.getData() != null && theaterBean.getData().getRecommend_skits() != null && theaterBean.getData().getRecommend_skits().size() > 1) {
                            checkPopRecommend(theaterBean.getData().getRecommend_skits());
                        }
                    } else {
                        ToastUtil.showToast(getContext(), theaterBean.getMessage(), 0);
                    }
                }
            }
        });
    }

    public void checkPopRecommend(List<RecommendBean.DataDTO.RecommendSkitsDTO> list) {
        // No listener is passed, so this screen handles no popup result.
        PopupManager.showRecommendPop(getContext(), list, null);
    }

    public void startAni(double reward) {
        // Spawns coin icons from the toast's cash icon inside rlCashAnim before the toast is
        // shown.
        AdViewUtil.spawnCoinIcons(getContext(), mBinding.rewardCashToast.ivCashIcon, mBinding.rlCashAnim, 1, true, 1);
        mBinding.rewardCashToast.rewardCashToastTitle.setText("领取奖励");
        // The amount is formatted by NumberFormatUtil and prefixed with a plus sign.
        mBinding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(reward, true));
        mBinding.rewardCashRl.setVisibility(View.VISIBLE);
        // Animates the reward from rlCashAnim toward the title bar's cash image; once it
        // completes, user info is refreshed through updateUserInfo with a null argument.
        AdViewUtil.showAdWithAnimation(getContext(),
                mBinding.rlCashAnim, null,
                mBinding.titleView.contentBinding.cashImg,
                null,
                mBinding.rewardCashToast.getRoot(),
                mBinding.titleView.contentBinding.titleLeftRl,
                1, reward, true, (reward2) -> {
                    UserSession.getInstance().updateUserInfo(null);
                });
    }
}
