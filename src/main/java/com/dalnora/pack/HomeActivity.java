/*
 * Runs the app's main screen: a four-page ViewPager2 driven by a custom bottom navigation bar,
 * plus overlays for a money badge, a theater pop and a slide-in auto-cash banner. onCreate
 * inflates the views, registers with EventBus and the user session, initializes the ad manager
 * once per process, applies the startup config string and shows first-run dialogs. After that,
 * EventBus message codes, account updates and onResume switch tabs, refresh the task badge or
 * animate the banner. Each tab-changing path here also writes currentTab, so it follows the
 * pager's position.
 */
package com.dalnora.pack;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.appbox.retrofithttp.CookieUtils;
import com.blankj.utilcode.util.Utils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.fragment.TheaterFragment;
import com.dalnora.pack.fragment.dphome.DPHomeFragment;
import com.dalnora.pack.fragment.dphome.DPHomeManager;
import com.dalnora.pack.fragment.task.TaskFragment;
import com.dalnora.pack.fragment.wd.WdFragment;
import com.dalnora.pack.fragment.withdraw.AutoCashDetailActivity;
import com.dalnora.pack.fragment.withdraw.WithDrawActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AntiAddictHelper;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.StatusBarUtils;
import com.dalnora.pack.utils.LoginHelper;
import com.dalnora.pack.video.entity.VideoConfig;
import com.dalnora.pack.view.BottomNavigationView;
import com.google.gson.Gson;
import com.tencent.ysdk.api.YSDKApi;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ActivityMainBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ad.AdManager;

import analytics.Analytics;

import annotation.DeniedPermission;
import annotation.GrantedPermission;
import annotation.NeverAskPermission;

import app.dialog.DialogHelper;
import app.login.UserSession;
import app.tracking.SdkManager;

import common.AppContext;
import common.ChannelInfo;
import common.ClickGuard;
import common.ImageLoader;
import common.Logger;
import common.PrefsStore;
import common.ToastUtil;

import config.AppConfig;

import event.NavConfigEvent;

import permission.PermissionHelper;
import permission.PermissionResultDispatcher;

import popup.PopupManager;

import sound.SoundManager;

import task.TaskManager;

/**
 * Registered as a UserSession account listener in onCreate and removed in onDestroy; it also
 * receives bottom-navigation clicks through onClick.
 */
public class HomeActivity extends AppBaseActivity implements BottomNavigationView.OnItemClickListener, UserSession.AccountListener {

    private Context mContext;
    public ActivityMainBinding binding;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 puts the first press
     * far outside the 1500 ms window.
     */
    private long lastClickBackTime = 0;
    /**
     * Static, so it holds across instances; onNewIntent sets it from the is_show_guide extra,
     * which defaults to false.
     */
    public static boolean isShowWdGuide;
    /**
     * Both animations are loaded in initWxAutoWithDraw; their end listeners set the banner row to
     * VISIBLE or GONE.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    private static final String TAG = "HomeActivityTag";

    /**
     * Bound to the main looper; onDestroy clears all of its callbacks, so the delayed ad load and
     * banner hide never run after destruction.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * onRequestPermissionsResult forwards only this code to PermissionResultDispatcher, which
     * calls the methods annotated with it.
     */
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Index of the shown page, 0 to 3.
     */
    private int currentTab = 0;

    /**
     * The list the denial dialogs show in the normal case.
     */
    private final String[] permissionList = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Empty list shown instead of permissionList when reviewing is 1 on one particular channel.
     */
    private final String[] permissionListMarket = new String[]{};


    private int reviewing = 0;
    /**
     * Amount from the latest code-4 event, passed to AutoCashDetailActivity when the banner is
     * tapped; empty until such an event arrives.
     */
    private String autoCashMoney = "";

    /**
     * Maps a page key to its index through the bottom bar, jumps there without smooth scrolling,
     * then highlights the tab, so bar and pager agree at once.
     */
    private void changeTabByKey(String key) {
        int positionByKey = binding.bottomNavigation.getPositionByKey(key);
        binding.viewPager.setCurrentItem(positionByKey, false);
        this.currentTab = positionByKey;
        binding.bottomNavigation.selectTab(positionByKey);
    }

    /**
     * Hides the whole banner, including its top row and close button, and then moves to the page
     * keyed key_find_page.
     */
    private void clearWithDrawAnimation() {
        binding.includeWxAutoCash.getRoot().setVisibility(View.GONE);
        binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.GONE);
        binding.includeWxAutoCash.closeIv.setVisibility(View.GONE);
        changeTabByKey("key_find_page");
    }

    /**
     * page is the pager index. The bar's highlight is updated by PageChangeListener when the page
     * changes, and the badge is refreshed after each tap.
     */
    @Override
    public void onClick(int page) {
        if (null == binding) return;
        this.currentTab = page;
        binding.viewPager.setCurrentItem(page, false);
        refreshTaskPop();
    }


    /**
     * Static, so the ad manager is initialized once per process even when the activity is
     * recreated.
     */
    public static boolean isAdInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is set before super.onCreate and applies for as long as this
        // window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mContext = this;
        // binding must exist before initViewPager, because onClick and refreshTaskPop both touch
        // its views.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserSession.getInstance().addAccountListener(this);
        initViewPager();
        initData();
        initSdk();
        initWxAutoWithDraw();
        showNewUserGuideDialog();
        // The badge is refreshed here as well as in onResume, so it is correct before the first
        // frame.
        refreshTaskPop();
        // A user with a draw chance gets the lots popup first; closing it posts 37, which comes
        // back to reqeustRebo.
        if (UserSession.getInstance().isDraw) {
            PopupManager.showLotsPop(this);
        } else {
            reqeustRebo();
        }

    }

    /**
     * An empty config string falls back to the defaults (request on, location off, 7200).
     * Otherwise the raw string is logged, parsed into ConfigBean, and its flags drive permissions,
     * an optional notice dialog and login. Any exception here ends the method with no further
     * action.
     */
    private void handleConfigResult(String configResult) {
        try {
            if (TextUtils.isEmpty(configResult)) {
                requestBasicPermission(true, false, 7200);
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("config_result", configResult);
            Analytics.trackEvent("config_values", params);

            Gson gson = new Gson();
            ConfigBean configBean = gson.fromJson(configResult, ConfigBean.class);

            requestBasicPermission(configBean.req_perm_flag, configBean.location_flag, configBean.per_dialog_delay);

            if (!TextUtils.isEmpty(configBean.notice_content)) {
                DialogHelper.showNoticeDialog(mContext, configBean.notice_content, configBean.notice_delay);
            }

            // The channel is read to exclude one channel from the login branch below.
            String channel = ChannelInfo.getChannel(mContext);
            boolean isBaidu = "baidu".equals(channel);

            // The status bar is styled first. A guest login runs only when use_ysdk is set and
            // AntiAddictHelper has been initialized; otherwise LoginHelper starts its login, and
            // the cast holds because mContext is this activity.
            if (configBean.ysdk_flag && !isBaidu) {
                StatusBarUtils.applyStatusBar(getWindow());
                if (configBean.use_ysdk) {
                    if (AntiAddictHelper.initialized) {
                        AntiAddictHelper.loginGuest();
                    }
                } else {
                    LoginHelper h = new LoginHelper(mContext);
                    h.startLogin((Activity) mContext);
                }
            }

        } catch (Exception e) {
        }
    }

    private void requestBasicPermission(boolean reqPermFlag, boolean locationFlag, long perDialogDelaySeconds) {

    }

    /**
     * Subscribes to EventBus, which onDestroy undoes, and loads ads 5 seconds later only if the
     * activity has not been destroyed by then.
     */
    private void initData() {
        EventBus.getDefault().register(this);

        handler.postDelayed(() -> {
            if (!isDestroyed()) {
                AdManager.getInstance().loadAd(this, ChannelInfo.getChannel(AppContext.getContext()));
            }
        }, 5000);
    }


    private void initViewPager() {
        this.reviewing = AppConfig.reviewing;
        RelativeLayout.LayoutParams tv = (RelativeLayout.LayoutParams) binding.taskPopTv.getLayoutParams();
        // The pop's left edge sits at the screen's midpoint, e.g. 540 px on a 1080 px wide screen.
        tv.leftMargin = DensityUtils.getScreenWidth(mContext) / 2;
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this);
        // Swiping is off, so pages change only through the bottom bar, events and intents.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener());
        binding.bottomNavigation.setOnItemClickListener(this);
        binding.viewPager.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive off-screen, so switching tabs does not rebuild
        // fragments.
        binding.viewPager.setOffscreenPageLimit(4);

        binding.taskPopTv.setOnClickListener(view -> {
            changeTabByKey("key_book_city_page");
            Analytics.trackEvent("u_click_task_pop_bt", null);
        });

        // The flag defaults to true, so on the first run the user starts on page 0; once something
        // stores false, the user starts on page 1.
        if (PrefsStore.getBoolean("is_show_three_step", true)) {
            onClick(0);

        } else {
            onClick(1);
        }
        updateAccountInfo();

        // tvAd shows the global ad switch; each tap flips AppConfig.adEnabled and its label
        // together.
        if (AppConfig.adEnabled) {
            binding.tvAd.setText("广告开");
        } else {
            binding.tvAd.setText("广告关");
        }


        binding.tvAd.setOnClickListener(view -> {
            if (AppConfig.adEnabled) {
                AppConfig.adEnabled = false;
                binding.tvAd.setText("广告关");
            } else {
                AppConfig.adEnabled = true;
                binding.tvAd.setText("广告开");
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWxAutoWithDraw() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includeWxAutoCash.wxAutoCashTopRl.getLayoutParams();


        // A height of 0 leaves the layout's own margin; otherwise the banner row starts just below
        // the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        if (statusBarHeight != 0) {
            params.topMargin = statusBarHeight;
        }

        binding.includeWxAutoCash.closeIv.setOnClickListener(v -> clearWithDrawAnimation());

        binding.includeWxAutoCash.continueIv.setOnClickListener(v -> {
            clearWithDrawAnimation();
        });

        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.wx_auto_cash_top_in);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.wx_auto_cash_top_out);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Returning true consumes every touch on the row. Hiding it and opening the detail screen
        // happen only when ClickGuard.isFastClick returns false for this view id.
        binding.includeWxAutoCash.wxAutoCashTopRl.setOnTouchListener((v, event) -> {
            if (!ClickGuard.isFastClick(v.getId())) {
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation);
                AutoCashDetailActivity.startActivity(this, autoCashMoney);
            }
            return true;
        });


        // Swallows clicks so they do not reach the views underneath
        binding.includeWxAutoCash.getRoot().setOnClickListener(v -> {
        });
    }


    /**
     * Keeps the bottom bar and currentTab in step with the pager; page 3 plays a sound, and page 1
     * hides the theater pop.
     */
    public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            binding.bottomNavigation.selectTab(position);
            currentTab = position;
            if (position == 3) {
                SoundManager.getInstance().playSound(mContext, R.raw.page_change_sound);
            }
            if (position == 1) {
                showTheaPop(false);
            }
        }
    }

    /**
     * Pages are a fixed set of four, and item ids equal positions. containsItem therefore accepts
     * ids 0 to 3 only, and any other position throws.
     */
    public class FragmentPagerAdapter extends FragmentStateAdapter {
        public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new DPHomeFragment();
                case 1:
                    return new TheaterFragment();
                case 2:
                    return new TaskFragment();
                case 3:
                    return new WdFragment();
                default:
                    throw new IllegalArgumentException("Invalid position: " + position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean containsItem(long itemId) {
            return itemId >= 0 && itemId < getItemCount();
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    /**
     * The ad init and user-info log run once per process, but the config handling and the report
     * listener run on each creation. The report listener forwards SDK events to analytics.
     */
    public void initSdk() {
        Logger.debug("MainActivity", "initSdk  " + isAdInit);

        if (!isAdInit) {
            AdManager adManager = AdManager.getInstance();
            adManager.init();
            isAdInit = true;
            UserSession.getInstance().logUserInfo();
        }

        handleConfigResult(BaseApplication.configResult);

        SdkManager.registerReportListener(this, event -> {
            Analytics.trackEvent("u_sensor_event", event);
        });
        SdkManager.setDataCollectAllowed(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to YSDK only once AntiAddictHelper is initialized.
        if (AntiAddictHelper.initialized) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Presses at 10,000 ms and then 11,200 ms differ by 1,200, which is within 1,500, so the home
     * intent starts; a gap of 2,000 shows the toast again and resets the time. Going home leaves
     * this activity alive; if the intent cannot start, the activity finishes and the process
     * exits.
     */
    public void onBack() {
        // A second press within 1.5 seconds sends the app to the home screen
        if (System.currentTimeMillis() - lastClickBackTime <= 1500) {
            Analytics.trackEvent("u_back_pressed", null);
            try {
                Intent i = new Intent();
                i.addCategory(Intent.CATEGORY_HOME);
                i.setAction(Intent.ACTION_MAIN);
                startActivity(i);
            } catch (Exception e) {
                finish();
                System.exit(0);
            }
        } else {
            ToastUtil.show(this, "再按一次退出", 0);
            lastClickBackTime = System.currentTimeMillis();
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onBackPressed() {
        Logger.debug(TAG, "onBackPressed");
        onBack();
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus and account registrations from initData and onCreate, and drops
        // pending handler work.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserSession.getInstance().removeAccountListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Codes: 2 switches by page key, 3 finishes the task's activities, 24 refreshes the badge, 25
     * switches by numeric index, 37 runs reqeustRebo and 4 shows the auto-cash banner. Any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.messageCode) {
            case 2:
                changeTabByKey(event.value);
                break;
            case 3:
                finishAffinity();
                break;
            case 24:
                refreshTaskPop();
                break;
            case 25:
                if (!TextUtils.isEmpty(event.value)) {
                    // A value that is not a number makes Integer.parseInt throw here.
                    setCurrentTab(Integer.parseInt(event.value));
                }
                break;
            case 37:
                reqeustRebo();
                break;
            case 4:
                // Fills the banner with the avatar, name and amount, then slides the row in. The
                // hide animation follows 3000 ms later, so the row shows for about three seconds;
                // the root stays visible until clearWithDrawAnimation runs.
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
                Analytics.trackEvent("b_videos_notify", null);
                ImageView wxAutoIv = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_iv);
                TextView desTv = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_des_tv);
                TextView nameTv = binding.includeWxAutoCash.getRoot().findViewById(R.id.wx_auto_cash_name_tv);
                String avatarUrl = UserSession.getInstance().getAvatarUrl();
                ImageLoader.load(wxAutoIv, avatarUrl, R.mipmap.mine_icon);
                nameTv.setText(UserSession.getInstance().getUserName());

                // fromHtml colors only the amount in the message.
                desTv.setText(Html.fromHtml("刚刚提现了<font color = '#F5282E'>" + event.value + "元</font>，微信打款已到账"));
                Analytics.trackEvent("u_show_withdraw_success", null);
                binding.includeWxAutoCash.getRoot().setVisibility(View.VISIBLE);
                autoCashMoney = event.value;
                binding.includeWxAutoCash.gradeSuccessMoney.setText("￥" + event.value);

                SoundManager.getInstance().playSound(mContext, R.raw.cash_success);
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(showAnimation);
                handler.postDelayed(() -> binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation), 3000);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottieRedMessageEvent(LottieRedMessageEvent event) {
        int messageCode = event.messageCode;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent resets the flag; a missing extra sets it to false.
        isShowWdGuide = intent.getBooleanExtra("is_show_guide", false);
        if (!TextUtils.isEmpty(intent.getStringExtra("page"))) {
            changeTabByKey(intent.getStringExtra("page"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug("permlog", "onRequestPermissionsResult requestCode:" + requestCode);

        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            PermissionResultDispatcher.dispatchResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Granted, denied and never-ask all init cookies and hide rlTip; the two failure paths also
     * show the dialog, with true marking never-ask.
     */
    @GrantedPermission(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
        Logger.debug("permlog", "OnMPermissionGranted");
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @DeniedPermission(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
        Logger.debug("permlog", "OnMPermissionDenied");
        // An empty permission list is shown only for that channel while reviewing is 1; otherwise
        // the full list is shown.
        String[] permissions = AppConfig.reviewing == 1 && ChannelInfo.getChannel(AppContext.getContext()).equals("vivo") ? permissionListMarket : permissionList;
        PermissionHelper.showPermissionDialog(false, permissions);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @NeverAskPermission(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        Logger.debug("permlog", "OnMPermissionNeverAskAgain");
        String[] permissions = AppConfig.reviewing == 1 && ChannelInfo.getChannel(AppContext.getContext()).equals("vivo") ? permissionListMarket : permissionList;
        PermissionHelper.showPermissionDialog(true, permissions);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        DPHomeManager dpHm = DPHomeManager.INSTANCE;
        // Initializes DPHomeManager lazily, on the first resume that finds it not yet initialized.
        if (!dpHm.isInited()) {
            dpHm.init(Utils.getApp(), null);
        }
        refreshTaskPop();
        // While the extract status stays 1, each resume opens the withdrawal screen again.
        if (UserSession.getInstance().getExtractStatus() == 1) {
            WithDrawActivity.startAction(this, 2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Three badge states: before extraction finishes, the pop shows a lock; after it, the count
     * shows if there is an achieved amount or a sign-in reward with a task available; otherwise
     * the pop is hidden. For example, tab message "3" with a task available shows "4". A parse
     * failure hides the pop.
     */
    private void refreshTaskPop() {
        if (!UserSession.getInstance().isExtractFinished()) {
            binding.layoutMoenyPop.setVisibility(View.VISIBLE);
            binding.textTabMsg.setVisibility(View.GONE);
            binding.taskLockIv.setVisibility(View.VISIBLE);
        } else {
            try {
                if (UserSession.getInstance().achieveAmount > 0 ||
                        (UserSession.getInstance().signInReward > 0 && TaskManager.isTaskAvailable())) {
                    binding.layoutMoenyPop.setVisibility(View.VISIBLE);
                    binding.textTabMsg.setVisibility(View.VISIBLE);
                    binding.taskLockIv.setVisibility(View.GONE);
                    int balance = Integer.parseInt(UserSession.getInstance().getTabMsg());
                    if (TaskManager.isTaskAvailable()) {
                        binding.textTabMsg.setText(String.valueOf(balance + 1));
                    } else {
                        binding.textTabMsg.setText(String.valueOf(balance));
                    }
                } else {
                    binding.layoutMoenyPop.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                binding.layoutMoenyPop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skipped under review. The flag is cleared before the dialogs are shown, so they appear once
     * per install.
     */
    private void showNewUserGuideDialog() {
        if (AppConfig.reviewing == 1) {
            return;
        }
        if (PrefsStore.getBoolean("is_first_enter_home", true)) {
            PrefsStore.putBoolean("is_first_enter_home", false);
            DialogHelper.showNewUserGuideDialog(mContext);
            DialogHelper.showAdolescentDialog(mContext);
        }
    }

    /**
     * A bias of 0.675 places the pop 67.5% across its free horizontal space; it is applied again
     * each time the window gains focus.
     */
    public void setBottomPop() {
        View layoutMoenyPop = binding.layoutMoenyPop;
        if (layoutMoenyPop != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutMoenyPop.getLayoutParams();
            params.horizontalBias = 0.675f;
            binding.layoutMoenyPop.setLayoutParams(params);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setBottomPop();
        }
    }

    /**
     * Mode 1 removes the fifth bar child (index 4), but only if there are at least five children.
     * A user on tab 4 is moved to tab 0 first; the event is ignored under review.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NavConfigEvent event) {
        if (AppConfig.reviewing == 1) {
            return;
        }
        if (event.mode != 1) {
            return;
        }
        if (binding.bottomNavigation.getChildCount() < 5) {
            return;
        }

        if (currentTab == 4) {
            setCurrentTab(0);
        }
        binding.bottomNavigation.removeViewAt(4);

    }

    /**
     * Runs at launch or after the lots popup closes (code 37). The popup shows only when a day
     * recommendation with a tv_id exists, and errors are ignored.
     */
    public void reqeustRebo() {

        // The first launch finds the preference unset (true) and clears it: that new user gets the
        // newcomers' popup.
        boolean newUser = PrefsStore.getBoolean("key_is_first", true);
        PrefsStore.putBoolean("key_is_first", false);

        try {
            VideoConfig.DataBeans.DayRecommendBeans dayRecommendBeans = AppConfig.dayRecommend;
            if (dayRecommendBeans != null && dayRecommendBeans.getTv_id() != null) {
                PopupManager.show(this, AppConfig.dayRecommend, newUser, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike changeTabByKey this scrolls smoothly and leaves the bar highlight to
     * PageChangeListener.
     */
    public void setCurrentTab(int tab) {
        this.currentTab = tab;
        binding.viewPager.setCurrentItem(tab);
    }

    public void showTheaPop(boolean bool) {
        binding.layoutTheaterPop.setVisibility(bool ? View.VISIBLE : View.GONE);

    }

    /**
     * The account-change callback; the badge depends on session fields, so it is redrawn.
     */
    @Override
    public void updateAccountInfo() {
        refreshTaskPop();
    }
}
