/*
 * Builds the membership purchase screen. It sets up the agreement text, a looping banner, a
 * horizontal price list and a pay button, then posts to the recharge-info endpoint and fills the
 * list and a countdown from the reply. mList is shared by the adapter, the item-click handler and
 * checkPay. The first returned entry starts selected, and each click leaves only the clicked entry
 * selected. Paying needs the "KEY_READED" preference to be true; otherwise a dialog sets it and
 * retries. The countdown and the EventBus registration begin with the view and end in
 * onDestroyView.
 */
package com.dalnora.pack.fragment.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dalnora.pack.adapter.SimpleAdapter;
import com.dalnora.pack.adapter.VipPriceAdapter;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.bean.VipInfoBean;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.PayUtils;
import com.dalnora.pack.utils.TimeUtils;
import com.dalnora.pack.utils.UrlUtil;
import com.dalnora.pack.web.WebViewActivity;
import com.flyjingfish.formattextview.BaseFormat;
import com.flyjingfish.formattextview.FormatText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.FragmentVipLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;

import common.NoDoubleClickListener;
import common.PrefsStore;

import config.AppConfig;

import com.dalnora.pack.dialog.DialogUtils;

import event.VipEvent;

/**
 * 会员中心
 */
public class VipFragment extends BaseFragment {

    /**
     * Created in onCreateView; every view access goes through it, so the init methods and timer
     * callbacks rely on onCreateView having run first.
     */
    private FragmentVipLayoutBinding mBinding;
    /**
     * Created by startTimer once price data arrives; onDestroyView cancels and nulls it so ticks
     * stop writing into a destroyed layout.
     */
    private CountDownTimer countDownTimer;

    /**
     * Handed to VipPriceAdapter by reference, so rows added here show after notifyDataSetChanged;
     * it must exist before initVipPrice's callback appends to it.
     */
    private List<VipInfoBean.DataDTO.RechargeInfoDTO> mList;
    private VipPriceAdapter adapter;
    /**
     * Captured in onAttach; initBanner uses it for the banner adapter and the screen metrics.
     */
    private Context mContext;

    @Override
    public String getPageId() {
        return "p_vip";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentVipLayoutBinding.inflate(inflater);
        // Exposes this fragment to the data-binding layout as its variable.
        mBinding.setFragment(this);
        // Any exception from registering is swallowed, so the view is still returned even if
        // VipEvent delivery is not set up.
        try {
            //可能引起崩溃
            EventBus.getDefault().register(this);
        } catch (Exception ddd) {
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dark status-bar icons are set before the views are initialised.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Runs here rather than in onCreateView so that getActivity() and mContext are available
        // to the init steps.
        initView();
    }

    /**
     * type is the key of the selected price entry as a string; the same map with from_type=member
     * goes to both the analytics event and PayUtils.pay.
     */
    public void goPay(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from_type", "member");
        Analytics.trackEvent("u_click_recharge_btn", map);
        PayUtils.pay(getActivity(), type, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent event) {
        // Events are ignored while AppConfig.reviewing is 1.
        if (AppConfig.reviewing == 1) {
            return;
        }
        int value = event.value;
    }

    private void initView() {
        // initVipRecycler must run before initVipPrice, because the request callback writes into
        // mList and calls the adapter that it creates.
        initControl();
        initBanner();
        initVipRecycler();
        initVipPrice();
    }

    private void initVipPrice() {
        // The request body is the JSON of an empty map. It is AES-encrypted only when
        // AppConfig.encryptEnabled is on.
        HashMap map = new HashMap<>();
        String data = "";
        if (AppConfig.encryptEnabled) {
            data = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            data = new Gson().toJson(map);
        }
        RetrofitHttpManager.post("http://api.example/recharge/recharge_info")
                .params("business_data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // Only a reply with code 1 and non-null data changes anything; any other
                        // reply leaves the list empty and the countdown unstarted.
                        if (response != null) {
                            VipInfoBean data = GsonUtils.fromJson(response, new TypeToken<VipInfoBean>() {
                            }.getType());
                            if (data.getCode() == 1) {
                                if (data.getData() != null) {
                                    // preferential_time is treated as epoch seconds; startTimer
                                    // multiplies it by 1000 to compare with the current
                                    // milliseconds.
                                    startTimer(data.getData().getPreferential_time());
                                    List<VipInfoBean.DataDTO.RechargeInfoDTO> rechargeInfo = data.getData().getRecharge_info();
                                    if (rechargeInfo != null && rechargeInfo.size() > 0) {
                                        // Preselecting the first entry means checkPay has a target
                                        // even if the user never taps a price.
                                        rechargeInfo.get(0).setSelected(true);
                                        mList.addAll(rechargeInfo);
                                        adapter.notifyDataSetChanged();
                                        // For example, description "ABCDE" with label "X" gives
                                        // "ABX"; a description of two characters or fewer leaves
                                        // viewDjs unchanged.
                                        String label = rechargeInfo.get(0).getDescription();
                                        if (label.length() > 2) {
                                            label = label.substring(0, 2) + rechargeInfo.get(0).getLabel();
                                            mBinding.viewDjs.setText(label);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only reach the base callback; with mList empty, checkPay finds no
                        // selected entry and does nothing.
                        super.onError(e);
                    }
                });
    }

    private void initVipRecycler() {
        mList = new ArrayList<>();
        adapter = new VipPriceAdapter(mList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerMain.setLayoutManager(manager);
        mBinding.recyclerMain.setAdapter(adapter);
        adapter.setOnClickListenerL(new VipPriceAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Clearing every flag before setting one keeps exactly one entry selected.
                for (int j = 0; j < mList.size(); j++) {
                    mList.get(j).setSelected(false);
                }
                mList.get(i).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });

        // NoDoubleClickListener filters rapid repeat taps so one press triggers a single checkPay.
        mBinding.btnPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                checkPay();
            }
        });
    }

    private void checkPay() {
        // The default is true, so if the key was never stored the agreement counts as accepted.
        boolean readed = PrefsStore.getBoolean("KEY_READED", true);
        if (!readed) {
            popOpenVip();
            return;
        }

        // Pays for the first selected entry and stops; if none is selected, no payment starts.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                goPay(mList.get(i).getKey() + "");
                break;
            }
        }
    }

    private void initControl() {
        // The two FormatText spans fill %1$s and %2$s, and the click listener receives their
        // index, 0 or 1, in that order.
        mBinding.textXieyi.setFormatTextBean("我已阅读并同意%1$s与%2$s"
                , new BaseFormat[]{new FormatText().setColor(R.color.theme_color)
                        .setTextSize(11)
                        .setStrValue("《增值服务协议》"),//1
                        new FormatText().setColor(R.color.theme_color)
                                .setTextSize(11)
                                .setStrValue("《隐私政策》")//2
                });
        mBinding.textXieyi.setOnFormatClickListener(i -> {
            switch (i) {
                case 0:
                    // StartPreCall fills the intent with the title and source page and logs the
                    // click before the web page opens.
                    WebViewActivity.startWebViewActivity(getActivity(), AppConfig.valueAddedUrl, new WebViewActivity.StartPreCall() {
                        @Override
                        public void callIntent(Intent intent) {
                            Analytics.trackEvent("u_click_show_added", null);
                            intent.putExtra("from", "p_vip");
                            intent.putExtra("title", "增值服务协议");
                            intent.putExtra("key_title_color_black", true);
                        }
                    });
                    break;
                case 1:
                    WebViewActivity.startWebViewActivity(getActivity(), UrlUtil.buildPrimaryUrl(true), new WebViewActivity.StartPreCall() {
                        @Override
                        public void callIntent(Intent intent) {
                            Analytics.trackEvent("u_click_show_privacy", null);
                            intent.putExtra("from", "p_vip");
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("key_title_color_black", true);
                        }
                    });
                    break;
            }
        });

        // Called once here so the check icon matches the stored flag before any toggle.
        setDeal();
        mBinding.textXieyi.setOnDrawableLeftClickListener(view -> {
            boolean readed = PrefsStore.getBoolean("KEY_READED", true);
            // Tapping the left icon flips the stored agreement flag and redraws the icon from the
            // new value.
            PrefsStore.putBoolean("KEY_READED", !readed);
            setDeal();
        });
    }

    private void setDeal() {
        boolean readed = PrefsStore.getBoolean("KEY_READED", true);
        Drawable drawable = getResources().getDrawable(R.drawable.login_icon_radio_sted);
        // A stored true shows the checked radio drawable, and false shows the unchecked one.
        drawable = readed ? getResources().getDrawable(R.drawable.login_icon_radio_sted) : getResources().getDrawable(R.drawable.login_icon_radio);
        mBinding.textXieyi.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startTimer(long preferential_time) {
        // For example, if preferential_time is 3600 seconds ahead of now, leftTime is 3,600,000 ms
        // and onTick fires about once a second.
        long leftTime = preferential_time * 1000 - System.currentTimeMillis();
        countDownTimer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hourText;
                long totalSecond = millisUntilFinished / 1000;
                // Each part below 10 gets a leading zero, so 7 shows as "07" and 12 stays "12".
                long hour = TimeUtils.getHours(totalSecond);
                hourText = String.valueOf(hour);
                if (hour < 10) {
                    hourText = "0" + hourText;
                }
                mBinding.firstTimeTv.setText(hourText);

                long minute = TimeUtils.getMinutes(totalSecond);
                String minuteText = String.valueOf(minute);
                if (minute < 10) {
                    minuteText = "0" + minuteText;
                }
                mBinding.secondTimeTv.setText(minuteText);

                long seconds = TimeUtils.getSeconds(totalSecond);
                String secondText = String.valueOf(seconds);
                if (seconds < 10) {
                    secondText = "0" + secondText;
                }
                mBinding.thirdTimeTv.setText(secondText);
            }

            @Override
            public void onFinish() {
                // Resets all three fields to "00" when the countdown ends.
                mBinding.firstTimeTv.setText("00");
                mBinding.secondTimeTv.setText("00");
                mBinding.thirdTimeTv.setText("00");
            }
        };
        countDownTimer.start();
    }

    private void popOpenVip() {
        // Confirming stores the agreement as read, refreshes the icon and reruns checkPay, which
        // now passes the check and pays.
        DialogUtils.showOpenVip(getActivity(), view -> {
            PrefsStore.putBoolean("KEY_READED", true);
            setDeal();
            checkPay();
        });
    }

    private void initBanner() {
        SimpleAdapter adapter = new SimpleAdapter(mContext, null);
        mBinding.bannerView.setLifecycleRegistry(getLifecycle())
                .setAdapter(adapter);
        mBinding.bannerView.setVisibility(View.VISIBLE);
        // Pages come from AppConfig.bannerList.
        mBinding.bannerView.refreshData(AppConfig.bannerList);
        final int screenWidth = DensityUtils.getScreenWidth(mContext);
        // If the screen is 1080 px and dp2px returns 288, revealWidth is 792.
        final int revealWidth = screenWidth - DensityUtils.dp2px(mContext, 96);
        // indicator slide mode 2, page style 8
        mBinding.bannerView
                .setIndicatorSlideMode(2)
                .setPageStyle(8, 1f)
                .setPageMargin(DensityUtils.dp2px(0))
                .setRevealWidth(0, revealWidth)
                .setIndicatorVisibility(View.GONE)
                .create();
        // Looping starts only after create() has applied the configuration.
        mBinding.bannerView.startLoop();
    }
}
