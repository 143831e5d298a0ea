/*
 * Static builders for the app's dialogs and toasts, plus the click handlers those dialogs use. A
 * show method creates a BaseDialog or plain Dialog and inflates a layout or view binding. Most
 * then stretch the window to MATCH_PARENT, attach lambdas that forward to the small static
 * handlers in this class, and show the dialog; only showPrivacyDialog hands its dialog back
 * unshown. Handlers mostly dismiss first and then call the caller's listener, post an EventBus
 * event or send a SendAuth login request. AppConfig.toastMode gates toasts, AppConfig URL fields
 * and LoginState.loginSource get written, and UserSession supplies balances, parameters and flags.
 * Login runs a basic or full dialog, then the check dialog when the agreement box is unticked,
 * then the auth request.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.adapter.VideoSpeedAdapter;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AnimUtil;
import com.dalnora.pack.utils.ChannelUtil;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.UrlUtil;
import com.dalnora.pack.utils.ViewUtil;
import com.dalnora.pack.utils.WxApi;
import com.dalnora.pack.video.adapter.TvBottomAdapter;
import com.dalnora.pack.web.WebViewActivity;
import com.dalnora.pack.web.X5WebViewActivity;
import com.galteno.zmjc.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.galteno.zmjc.databinding.CenterToastBinding;
import com.galteno.zmjc.databinding.DialogAdolescentModeBinding;
import com.galteno.zmjc.databinding.DialogBanBinding;
import com.galteno.zmjc.databinding.DialogCircleRewardBinding;
import com.galteno.zmjc.databinding.DialogNoNetBinding;
import com.galteno.zmjc.databinding.DialogNoticeContentDialogBinding;
import com.galteno.zmjc.databinding.DialogOpenInfoProtectedLayoutBinding;
import com.galteno.zmjc.databinding.DialogShowLeftAndRightBtnBinding;
import com.galteno.zmjc.databinding.DialogWithReviewBinding;
import com.galteno.zmjc.databinding.GuideNewUserDialogBinding;
import com.galteno.zmjc.databinding.ImgToastBinding;
import com.galteno.zmjc.databinding.WxLoginCheckDialogBinding;
import com.galteno.zmjc.databinding.WxLoginDialogBinding;
import com.galteno.zmjc.databinding.WxLoginDialogFullBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import analytics.AnalyticsSession;

import common.ActivityStack;
import common.AppContext;
import common.ClickGuard;
import common.ImageLoader;
import common.Logger;
import common.ToastUtil;

import config.AppConfig;
import config.LoginState;

import event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import sound.SoundManager;

import com.gyf.immersionbar.ImmersionBar;

import app.login.UserSession;

/**
 * DialogHelper - Dialog Builder Factory
 *
 * Manages creation and display of all application dialogs
 *
 * Dialog Categories:
 * - Login dialogs (WeChat login, login check, privacy policy)
 * - Reward dialogs (circle reward, withdraw, guide)
 * - Content dialogs (episode list, speed change, no network)
 * - System dialogs (anti-addiction, ban, adolescent mode)
 *
 * Usage Example:
 * <pre>
 * // Show WeChat login dialog
 * Dialog dialog = DialogHelper.showWxLoginBasicDialog(context, true);
 *
 * // Show withdraw dialog
 * Dialog dialog = DialogHelper.showWithdrawDialog(context, dto, true);
 *
 * // Show toast message
 * DialogHelper.showToast("Success", "Operation completed", 0);
 * </pre>
 */
public class DialogHelper {

    /**
     * Display episode selection list dialog
     *
     * @param context Activity context
     * @param dataDPList List of video episodes
     * @param current_order Currently playing episode number
     * @return Dialog instance
     */
    public static Dialog showTvListBottom(Context context, List<VideoPlayDataDP> dataDPList, int current_order) {
        // Builds and shows a full-screen bottom sheet for picking an episode. The list is cut into
        // groups of 50 with one tab per group in ll_tv_count, and the grid shows the episodes of
        // the selected group. A current_order of 0 is treated as episode 1, so the scroll index
        // current_order - 1 used below is never negative. Tapping an episode posts MessageEvent 16
        // with the adapter's position as text and dismisses; tapping root_view or tv_show_tv_list
        // only dismisses.
        Logger.debug("DialogHelper", "showTvListBotttom" + dataDPList.size() + " current_order " + current_order);
        if (current_order == 0) {
            current_order = 1;
        }

        final BaseDialog bottomDialog = new BaseDialog(context, 2131820771);
        bottomDialog.setContentView(2131493024);

        // The window is configured in two passes. The first sizes it to the display and adds a
        // translucent status bar. The later pass replaces width and height with MATCH_PARENT, pins
        // it to the bottom and replaces the window animation, so the later values are the ones in
        // effect.
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(2131820771);
        window.setContentView(2131493024);
        // A BitmapDrawable with no bitmap draws nothing, which leaves the window background
        // transparent around the sheet's own layout.
        window.setBackgroundDrawable(new BitmapDrawable());

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        p.height = d.getHeight();
        p.width = d.getWidth();
        bottomDialog.getWindow().setAttributes(p);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setDimAmount(0.5f);
        bottomDialog.setCancelable(true);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131821357);
        window.setAttributes(lp);

        TvBottomAdapter adapter = new TvBottomAdapter(context, current_order);
        RecyclerView recyclerView = bottomDialog.findViewById(R.id.rv_list_tv);
        recyclerView.setAdapter(adapter);

        // Five columns per row; the same dimension resource is used both for the grid spacing here
        // and for the tab margin further down.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5,
                context.getResources().getDimensionPixelSize(2131165358), true));
        adapter.setOnItemClickListener((dataDP, pos) -> {
            EventBus.getDefault().post(new MessageEvent(16, "" + pos));
            bottomDialog.dismiss();
        });
        bottomDialog.findViewById(R.id.root_view).setOnClickListener(v -> bottomDialog.dismiss());

        LinearLayout llCount = bottomDialog.findViewById(R.id.ll_tv_count);
        // The group count is the ceiling of size / 50. For 120 episodes, 120 / 50 = 2 plus 1 for
        // the remainder of 20 gives 3 groups, matching the three slices splitList returns.
        int size = dataDPList.size() / 50 + (dataDPList.size() % 50 > 0 ? 1 : 0);
        List<List<VideoPlayDataDP>> tvList = splitList(dataDPList, 50);
        llCount.removeAllViews();
        // Each pass inflates one tab, labels it, and, if the tab's range holds current_order,
        // loads that group and selects the tab. With fewer than 50 episodes there is one pass;
        // with an empty list size is 0, so no tab is added and the adapter gets no data.
        for (int i = 0; i < size; i++) {
            View countView = LayoutInflater.from(context).inflate(2131493699, null);
            TextView countTV = countView.findViewById(R.id.tv_count);
            // From 50 episodes up, tabs carry ranges. For 120: i=0 reads "1-50集", i=1 reads
            // "51-100集", and i=2 is short of a full range (120 < 150) so it reads "101-120集". With
            // 101 episodes the last group holds only episode 101 and its label is just "101".
            if (dataDPList.size() >= 50) {
                if (dataDPList.size() < (50 + 50 * i)) {
                    if (dataDPList.size() == (1 + 50 * i)) {
                        countTV.setText("" + dataDPList.size());
                    } else {
                        countTV.setText((1 + 50 * i) + "-" + dataDPList.size() + "集");
                    }
                } else {
                    countTV.setText((1 + 50 * i) + "-" + (50 + 50 * i) + "集");
                }

                // Group i spans episodes i*50+1 to i*50+50. With current_order 73 only i=1 (51 to
                // 100) matches, so that group is loaded and the scroll target is searched within
                // its items. If no group matches, the adapter is never given data here and no tab
                // is selected.
                int current = current_order;
                int min = i * 50 + 1;
                int max = i * 50 + 50;
                if (current >= min && current <= max) {
                    //如果要播放的剧集在当前选集，需要初始化选集
                    adapter.setDataDP(tvList.get(i));
                    countTV.setSelected(true);
                    for (int j = 0; j < tvList.get(i).size(); j++) {
                        // Matching is by episode number inside the group, so j is an index into
                        // the 50-item slice, not the whole list.
                        if (current_order == tvList.get(i).get(j).getPosition()) {
                            // Both calls are made; scrollToPositionWithOffset with offset 0 places
                            // item j at the top edge instead of merely bringing it into view.
                            recyclerView.scrollToPosition(j);
                            linearLayoutManager.scrollToPositionWithOffset(j, 0);
                            break;
                        }
                    }
                }
            } else {
                //不足50集时不分组
                countTV.setText("1" + "-" + dataDPList.size());
                countTV.setSelected(true);
                adapter.setDataDP(dataDPList);
                // Here the index is taken in the whole list, so episode 7 scrolls to index 6.
                recyclerView.scrollToPosition(current_order - 1);
                linearLayoutManager.scrollToPositionWithOffset(current_order - 1, 0);
            }
            // Each tab gets a fixed height from one dimension resource and a left margin from the
            // grid spacing resource. Tabs are added in loop order, so child j of llCount belongs
            // to group j.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    context.getResources().getDimensionPixelSize(2131165357));
            lp1.leftMargin = context.getResources().getDimensionPixelSize(2131165358);
            countView.setLayoutParams(lp1);
            llCount.addView(countView);

            // finalI is an effectively final copy of the loop index for the lambda; clicking a tab
            // swaps the adapter to that group through selectEpisodeGroupDelegate.
            int finalI = i;
            countView.setOnClickListener(v -> selectEpisodeGroupDelegate(size, llCount, adapter, tvList, finalI, countTV, v));
        }

        TextView tvTitle = bottomDialog.findViewById(R.id.title);
        // Shows the total count, for example "共120集" for 120 episodes.
        tvTitle.setText("共" + dataDPList.size() + "集");
        bottomDialog.findViewById(R.id.tv_show_tv_list).setOnClickListener(v -> bottomDialog.dismiss());
        Logger.verbose("showTvListBotttom bottomDialog " + bottomDialog);
        // The list-open event is tracked only on this path, just before the dialog is shown.
        if (!bottomDialog.isShowing()) {
            Analytics.trackEvent("b_play_video_list", null);
            bottomDialog.show();
        }
        return bottomDialog;
    }


    /**
     * OK handler of the privacy dialog: tracks the enter event with an empty map and dismisses.
     * Unlike the cancel path, no listener is told.
     */
    public static void onEnterClick(BaseDialog dialog, View v) {
        Map<String, String> map = new HashMap<>();
        Analytics.trackEvent("b_click_enter", map);
        dialog.dismiss();
    }

    /**
     * Dismisses only when context is an Activity that is not destroyed; with any other context
     * type nothing happens. Exceptions from dismiss are swallowed. The notice dialog's timer calls
     * this, and by the time it fires the activity may already be destroyed.
     */
    public static void dismissDialogIfAlive(Context context, BaseDialog dialog1) {
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed()) {
                    dialog1.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always dismisses. Only a result whose type is 2 also tracks the close and posts MessageEvent
     * 3; any other type just closes the dialog.
     */
    public static void onAntiAddictExit(Dialog dialog, AntiAddictRet ret, View v) {
        dialog.dismiss();
        if (ret.type == 2) {
            Analytics.trackEvent("u_close_app", null);
            EventBus.getDefault().post(new MessageEvent(3));
        }
    }

    /**
     * Shows a full-screen dialog that neither back nor an outside touch can cancel. No click
     * listeners are attached here, so closing it rests with whoever holds the returned dialog.
     */
    public static Dialog showBanDialog(Context context) {
        Analytics.trackEvent("b_ban_dialog_show", null);
        BaseDialog banDialog = new BaseDialog(context, 2131820771);
        DialogBanBinding binding = DialogBanBinding.inflate(banDialog.getLayoutInflater());
        banDialog.setContentView(binding.getRoot());
        Window dialogWindow = banDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        banDialog.setCanceledOnTouchOutside(false);
        banDialog.setCancelable(false);
        banDialog.show();

        return banDialog;
    }

    /**
     * Finishes the activity when context is a live Activity. It then calls System.exit(0) whatever
     * the context type is, ending the process. Exceptions are swallowed.
     */
    public static void exitApp(Context context, View view) {
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed()) {
                    ((Activity) context).finish();
                }
            }
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * isChecked is a one-element array so the lambdas in showWxLoginBasicDialog can share and flip
     * the flag, since a captured local must be effectively final. The image follows the flag:
     * checked shows one drawable, unchecked the other.
     */
    public static void toggleCheckBox(boolean[] isChecked, WxLoginDialogBinding binding, View v) {
        isChecked[0] = !isChecked[0];
        if (isChecked[0]) {
            binding.checkBox.setImageResource(2131232167);
        } else {
            binding.checkBox.setImageResource(2131232166);
        }
    }

    /**
     * The dialog is dismissed before the callback runs; with a null listener the tap only closes
     * it.
     */
    public static void onRightButtonClick(BaseDialog dialog, ChoiceListener listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onRightClick();
        }
    }

    /**
     * Shows the anti-addiction message over the top activity from ActivityStack. Returns false
     * without showing anything when there is no top activity, and true once shown. The dialog
     * cannot be cancelled, so tv_btn, handled by onAntiAddictExit, is the only way out.
     */
    public static boolean showAntiAddictDialog(AntiAddictRet ret) {
        Activity currentActivity = ActivityStack.getInstance().getTopActivity();
        if (currentActivity == null) return false;

        Dialog dialog = new Dialog(currentActivity, 2131820771);
        dialog.setContentView(2131493010);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView titleTV = dialog.findViewById(R.id.title);
        titleTV.setText(ret.title);
        TextView contentTv = dialog.findViewById(R.id.tv_content);
        contentTv.setText(ret.content);
        dialog.findViewById(R.id.tv_btn).setOnClickListener(v -> {
            onAntiAddictExit(dialog, ret, v);
        });
        dialog.show();
        return true;
    }

    /**
     * Returns null and shows nothing unless the ChannelUtil channel check passes for this context,
     * so callers must handle null. The content line is three strings appended in order, and only
     * the middle one is a link; it opens AppConfig.adolescentUrl in WebViewActivity.
     */
    public static BaseDialog showAdolescentDialog(Context context) {
        if (!ChannelUtil.isOppoChannel(context)) {
            return null;
        }
        final BaseDialog adolescentDialog = new BaseDialog(context, 2131820771);
        DialogAdolescentModeBinding binding = DialogAdolescentModeBinding.inflate(adolescentDialog.getLayoutInflater());
        adolescentDialog.setContentView(binding.getRoot());

        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        // dimAmount 0.8 only has an effect because FLAG_DIM_BEHIND is added.
        adolescentDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams imageLayoutParams = adolescentDialog.getWindow().getAttributes();
        adolescentDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        imageLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        imageLayoutParams.dimAmount = 0.8f;
        adolescentDialog.getWindow().setAttributes(imageLayoutParams);

        binding.openAdolescentTv.setOnClickListener(v -> {
            onAdolescentOpenClick(context, adolescentDialog, v);
        });
        binding.bottomTv.setOnClickListener(v -> {
            adolescentDialog.dismiss();
        });

        String content = context.getResources().getString(2131755085);
        String rules_tip = context.getResources().getString(2131755086);
        String content_tip = context.getResources().getString(2131755087);
        SpannableString ss = new SpannableString(content);
        SpannableString ss_tip = new SpannableString(rules_tip);
        SpannableString ss_content_tip = new SpannableString(content_tip);
        // The span covers the whole rules string. updateDrawState keeps the default link underline
        // but forces colour #007EC5 and turns fake bold off. The StartPreCall puts the title and
        // the black-title flag on the intent before WebViewActivity starts.
        ss_tip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "adolescent");
                Analytics.trackEvent("u_watch_rule", map);
                Logger.info("linktag", "close openPop");

                WebViewActivity.startWebViewActivity(context, AppConfig.adolescentUrl, new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        Analytics.trackEvent("u_click_show_adolescent", null);
                        intent.putExtra("title", "儿童/青少年模式使用须知");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#007EC5"));
                ds.setFakeBoldText(false);
            }
        }, 0, ss_tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.openAdolescentContentTv.append(ss);
        binding.openAdolescentContentTv.append(ss_tip);
        binding.openAdolescentContentTv.append(ss_content_tip);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the link
        // text would not react. Long presses on the text are swallowed.
        binding.openAdolescentContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.openAdolescentContentTv.setOnLongClickListener(v -> true);

        adolescentDialog.setCanceledOnTouchOutside(false);
        adolescentDialog.show();
        return adolescentDialog;
    }

    /**
     * Login button of the basic dialog, which is dismissed first on both branches. With the
     * agreement box unticked it opens the check dialog with checkCancelShowFull false, so
     * cancelling there reopens no login dialog. Otherwise it records the login source and sends a
     * SendAuth request for scope snsapi_userinfo.
     */
    public static void onWxLoginClick(BaseDialog dialog, boolean[] isChecked, Context context, View v) {
        dialog.dismiss();
        if (!isChecked[0]) {
            showWxLoginCheckDialog(context, true, false);
        } else {
            Analytics.trackEvent("login_dialog_wx_click", null);
            Logger.info("WXTest", "dialog show");
            LoginState.loginSource = "login_weChat";
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is "state" followed by the current time in milliseconds, so requests made
            // in different milliseconds carry different states.
            req.state = "state" + System.currentTimeMillis();

            // A false return means the request could not be handed to WeChat, so the install hint
            // is shown and the closed login dialog is asked back.
            if (!new WxApi(context).getApi().sendReq(req)) {
                ToastUtil.show(AppContext.get(),
                        "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
                EventBus.getDefault().post(new LoginEvent(2));
            }
        }
    }

    /**
     * Same order as onRightButtonClick: dismiss, then onLeftClick if a listener was given.
     */
    public static void onLeftButtonClick(BaseDialog dialog, ChoiceListener listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onLeftClick();
        }
    }

    /**
     * Tracks the cancel and notifies the listener but does not dismiss the privacy dialog; closing
     * it is up to the listener.
     */
    public static void onPrivacyCancelClick(CancelListener cancelListener, View v) {
        Map<String, String> map = new HashMap<>();
        Analytics.trackEvent("b_click_cancel", map);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Clears the selected state on the first size children of llCount. It then loads group finalI
     * into the adapter and selects the tapped tab. The scroll position is left as it was.
     */
    public static void selectEpisodeGroup(int size, LinearLayout llCount, TvBottomAdapter adapter,
                                          List<List<VideoPlayDataDP>> tvList, int finalI, TextView countTV, View view1) {
        for (int j = 0; j < size; j++) {
            TextView tv = (TextView) llCount.getChildAt(j);
            tv.setSelected(false);
        }
        adapter.setDataDP(tvList.get(finalI));
        countTV.setSelected(true);
    }

    /**
     * Receive handler of the new-user guide. The config flag moves from 1, which was set when the
     * guide opened, to 2. The dialog closes, and the current cash balance is read and posted in a
     * LottieRedMessageEvent.
     */
    public static void onNewUserReceiveClick(BaseDialog dialog, View v) {
        Map<String, String> map = new HashMap<>();
        map.put("index", "2");
        Analytics.trackEvent("u_show_new_guid", map);
        UserSession.getInstance().setConfigFlag(2);
        dialog.dismiss();
        double cashBalance = UserSession.getInstance().getCashBalance();
        LottieRedMessageEvent event = new LottieRedMessageEvent(1, cashBalance);
        EventBus.getDefault().post(event);
    }

    /**
     * Empty dismiss callback for the full login dialog, so dismissing it triggers nothing further.
     */
    public static void onDismissNoopGuide(DialogInterface dialogInterface) {
    }

    /**
     * Full-screen counterpart of onWxLoginClick. An unticked box opens the check dialog with
     * checkCancelShowFull true, so cancelling there reopens the full dialog as non-cancellable.
     * The ticked path also starts an AnalyticsSession before tracking, which the basic handler
     * does not.
     */
    public static void onWxLoginFullClick(BaseDialog dialog, boolean[] isChecked, Context context, View v) {
        dialog.dismiss();
        if (!isChecked[0]) {
            showWxLoginCheckDialog(context, true, true);
        } else {
            AnalyticsSession.startSession();
            Analytics.trackEvent("login_dialog_wx_click", null);
            Logger.info("WXTest", "dialog show");
            LoginState.loginSource = "login_weChat";
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "state" + System.currentTimeMillis();

            if (!new WxApi(context).getApi().sendReq(req)) {
                ToastUtil.show(AppContext.get(),
                        "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
                EventBus.getDefault().post(new LoginEvent(2));
            }
        }
    }

    /**
     * Closes the speed sheet first and then passes the adapter's boolean result on; a null
     * listener only closes it.
     */
    public static void onSpeedSelected(BaseDialog dialog, VideoSpeedAdapter.SpeedChangeListener listener, boolean result) {
        dialog.dismiss();
        if (listener != null) listener.onSpeedSelected(result);
    }

    /**
     * Same toggle as toggleCheckBox, applied to the full-screen login binding.
     */
    public static void toggleCheckBoxFull(boolean[] isChecked, WxLoginDialogFullBinding binding, View v) {
        isChecked[0] = !isChecked[0];
        if (isChecked[0]) {
            binding.checkBox.setImageResource(2131232167);
        } else {
            binding.checkBox.setImageResource(2131232166);
        }
    }

    /**
     * Shows a blocking notice that cannot be cancelled; the key listener returns true for every
     * key, so back is swallowed too. With exist_timer > 0 the exit button is hidden and the dialog
     * closes itself after exist_timer seconds, e.g. 5 gives 5000 ms. With 0 or less it stays open
     * and its only button ends the app through exitApp. Nothing is returned, so callers cannot
     * close it.
     */
    public static void showNoticeDialog(Context context, String content, long exist_timer) {
        BaseDialog banDialog = new BaseDialog(context, 2131820771);
        DialogNoticeContentDialogBinding binding = DialogNoticeContentDialogBinding.inflate(banDialog.getLayoutInflater());
        banDialog.setContentView(binding.getRoot());
        Window dialogWindow = banDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        banDialog.setCancelable(false);
        banDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        binding.tvNotice.setText(content);
        if (exist_timer > 0) {
            binding.dialogExist.setVisibility(View.GONE);
            // The timer is posted on the hidden button's view and goes through
            // dismissDialogIfAlive, because the activity may be destroyed before it runs.
            binding.dialogExist.postDelayed(() -> {
                dismissDialogIfAlive(context, banDialog);
            }, exist_timer * 1000);
        } else {
            binding.dialogExist.setVisibility(View.VISIBLE);
            binding.dialogExist.setOnClickListener(view -> {
                exitApp(context, view);
            });
        }
        banDialog.show();
    }

    /**
     * Shows a centred custom toast. title is always rendered as HTML, while content is rendered as
     * HTML only when it contains "font"; an empty title or content hides its view. A size above 0
     * sets the description size in sp. toastMode 0 always shows the toast, 1 shows it unless
     * content contains "红包", and any other value never shows it. Every exception is swallowed, so
     * a failure simply leaves no toast.
     */
    public static void showToast(String title, String content, int size) {
        try {
            Toast toast = new Toast(BaseApplication.getAppContext());
            // The inflater comes from the top activity, while the Toast itself is built on the
            // application context.
            CenterToastBinding binding = CenterToastBinding.inflate(LayoutInflater.from(ActivityStack.getInstance().getTopActivity()));
            if (!TextUtils.isEmpty(title)) {
                binding.tvTitle.setText(Html.fromHtml(title));
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                if (content.contains("font")) {
                    binding.tvDesc.setText(Html.fromHtml(content));
                } else {
                    binding.tvDesc.setText(content);
                }
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }

            if (size > 0) {
                binding.tvDesc.setTextSize(size);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            if (AppConfig.toastMode == 1 && !content.contains("红包")) {
                toast.show();
            }else if (AppConfig.toastMode == 0){
                toast.show();
            }


        } catch (Exception e) {
        }
    }

    /**
     * Image-only toast; with toastMode 1 it returns before building anything. Exceptions are
     * swallowed.
     */
    public static void showImgToast() {
        try {
            if (AppConfig.toastMode == 1) return;
            Toast toast = new Toast(BaseApplication.getAppContext());
            ImgToastBinding binding = ImgToastBinding.inflate(LayoutInflater.from(BaseApplication.getAppContext()));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }

    }

    /**
     * Button callbacks for showLeftRightDialog; each one runs after its dialog has been dismissed.
     */
    public interface ChoiceListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * Called by the privacy dialog's cancel button; the dialog stays open unless the
     * implementation closes it.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Builds the privacy consent dialog but never shows it, so the caller must call show(). OK
     * dismisses it with a tracking event, while cancel only notifies cancelListener. Outside
     * touches do nothing, but back still cancels because setCancelable is not called. The
     * description is lead text, privacy link, connector and agreement link, appended in that
     * order.
     */
    public static BaseDialog showPrivacyDialog(Context context, DialogHelper.CancelListener cancelListener) {
        final BaseDialog privacyDialog = new BaseDialog(context, 2131820771);
        DialogOpenInfoProtectedLayoutBinding binding = DialogOpenInfoProtectedLayoutBinding.inflate(privacyDialog.getLayoutInflater());
        privacyDialog.setContentView(binding.getRoot());

        privacyDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams imageLayoutParams = privacyDialog.getWindow().getAttributes();
        privacyDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        imageLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        imageLayoutParams.dimAmount = 0.8f;
        privacyDialog.getWindow().setAttributes(imageLayoutParams);

        binding.dialogOk.setOnClickListener(v -> {
            onEnterClick(privacyDialog, v);
        });
        binding.dialogCancel.setOnClickListener(v -> {
            onPrivacyCancelClick(cancelListener, v);
        });
        SpannableString ss = new SpannableString(context.getResources().getString(2131755442));
        SpannableString ss_and = new SpannableString(context.getResources().getString(2131755091));
        SpannableString ss_privacy = new SpannableString(context.getResources().getString(2131755439));
        // Before opening, the privacy link stores UrlUtil.buildPrimaryUrl(true) in
        // AppConfig.privacyUrl, then builds the URL again for WebViewActivity. The link is red
        // #FF3F3F and fake bold, keeping the default underline.
        ss_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.privacyUrl = UrlUtil.buildPrimaryUrl(true);
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "privacy");
                Analytics.trackEvent("u_watch_rule", map);
                Logger.info("linktag", "close openPop");

                WebViewActivity.startWebViewActivity(context, UrlUtil.buildPrimaryUrl(true), new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        Analytics.trackEvent("u_click_show_privacy", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setFakeBoldText(true);
            }
        }, 0, ss_privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss_user_agreement = new SpannableString(context.getResources().getString(2131755452));
        // Mirrors the privacy link for the agreement: it writes AppConfig.agreementUrl from
        // buildSecondaryUrl(true) and opens that URL with the title and extras set in its
        // StartPreCall.
        ss_user_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.agreementUrl = UrlUtil.buildSecondaryUrl(true);
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "agreement");
                Analytics.trackEvent("u_watch_rule", map);
                Logger.info("linktag", "close openPop");

                WebViewActivity.startWebViewActivity(context, UrlUtil.buildSecondaryUrl(true), new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        Analytics.trackEvent("u_click_show_agreement", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setFakeBoldText(true);
            }
        }, 0, ss_user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.dialogDescription9.append(ss);
        binding.dialogDescription9.append(ss_privacy);
        binding.dialogDescription9.append(ss_and);
        binding.dialogDescription9.append(ss_user_agreement);
        binding.dialogDescription9.setMovementMethod(LinkMovementMethod.getInstance());
        binding.dialogDescription9.setOnLongClickListener(v -> true);

        privacyDialog.setCanceledOnTouchOutside(false);
        return privacyDialog;
    }

    /**
     * Cancel handler of the check dialog. With needFull true it first shows the full login dialog
     * with canCancel false and then dismisses the check dialog; with false it only dismisses.
     * Callers pass their checkCancelShowFull value here.
     */
    public static void onWxCancelClick(boolean needFull, Context context, BaseDialog dialog, View v) {
        if (needFull) {
            showWxLoginFullDialog(context, false);
        }
        dialog.dismiss();
    }

    /**
     * Confirm handler of the check dialog. It dismisses and sends the same SendAuth request as the
     * ticked path of onWxLoginClick, without reading any checkbox state.
     */
    public static void onWxCheckOkClick(BaseDialog dialog, Context context, View v) {
        dialog.dismiss();
        Analytics.trackEvent("login_dialog_wx_click", null);
        Logger.info("WXTest", "dialog show");
        LoginState.loginSource = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "state" + System.currentTimeMillis();

        if (!new WxApi(context).getApi().sendReq(req)) {
            ToastUtil.show(AppContext.get(),
                    "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
            EventBus.getDefault().post(new LoginEvent(2));
        }
    }

    /**
     * Choice callbacks for showCircleRewardDialog; each runs after the dialog is dismissed and
     * before the click is tracked.
     */
    public interface CircleRewardListener {
        void onOnlyReward();

        void onDoubleReward();
    }

    /**
     * Consent prompt shown when login is tapped with the box unticked. needFull decides whether
     * back and outside touch can cancel it, and checkCancelShowFull is passed on to the cancel
     * handler. The heading is privacy link, connector, agreement link, in that order, and both
     * links open X5WebViewActivity with URLs that UrlUtil builds with false.
     */
    public static void showWxLoginCheckDialog(Context context, boolean needFull, boolean checkCancelShowFull) {
        Analytics.trackEvent("login_dialog_check_show", null);
        BaseDialog banDialog = new BaseDialog(context, 2131820771);
        WxLoginCheckDialogBinding binding = WxLoginCheckDialogBinding.inflate(banDialog.getLayoutInflater());
        banDialog.setContentView(binding.getRoot());
        Window dialogWindow = banDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        banDialog.setCanceledOnTouchOutside(needFull);
        banDialog.setCancelable(needFull);

        SpannableString ss = new SpannableString(context.getResources().getString(2131755090));
        SpannableString ss_privacy = new SpannableString(context.getResources().getString(2131755439));


        // The link text is #FF6A6A with the underline turned off. Unlike the privacy dialog,
        // clicking it tracks nothing and writes no AppConfig URL field.
        ss_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Logger.info("linktag", "close openPop");

                X5WebViewActivity.startWebViewActivity(context, UrlUtil.buildPrimaryUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF6A6A"));
                ds.setUnderlineText(false);
            }
        }, 0, ss_privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss_user_agreement = new SpannableString(context.getResources().getString(2131755452));
        ss_user_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Logger.info("linktag", "close openPop");

                X5WebViewActivity.startWebViewActivity(context, UrlUtil.buildSecondaryUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF6A6A"));
                ds.setUnderlineText(false);
            }
        }, 0, ss_user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.append(ss_privacy);
        binding.tvTitle.append(ss);
        binding.tvTitle.append(ss_user_agreement);
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Both buttons go through static handlers that dismiss this dialog; only OK goes on to the
        // auth request.
        binding.layCancel.setOnClickListener(view -> {
            onWxCancelClick(checkCancelShowFull, context, banDialog, view);
        });
        binding.layOk.setOnClickListener(view -> {
            onWxCheckOkClick(banDialog, context, view);
        });
        banDialog.show();
    }

    public static void dismissOnDismissClick(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * showNoNetDialog never registers this listener with setOnDismissListener, so it is called
     * only from this button. A back press or outside touch closes the dialog without calling it.
     */
    public static void onNoNetDismissClick(BaseDialog dialog, DialogInterface.OnDismissListener listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    /**
     * No-network dialog that back and outside touch can cancel, with a dim of 0.8. Only
     * hbBalanceBottom gets a handler.
     */
    public static void showNoNetDialog(Context context, DialogInterface.OnDismissListener listener) {
        final BaseDialog bdialog = new BaseDialog(context, 2131820771);
        DialogNoNetBinding binding = DialogNoNetBinding.inflate(bdialog.getLayoutInflater());
        bdialog.setContentView(binding.getRoot());
        Window dialogWindow = bdialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        binding.hbBalanceBottom.setOnClickListener(view -> {
            onNoNetDismissClick(bdialog, listener, view);
        });
        bdialog.setCanceledOnTouchOutside(true);
        bdialog.setCancelable(true);
        bdialog.getWindow().setDimAmount(0.8f);
        bdialog.show();
    }

    /**
     * New-user guide. Opening it sets the config flag to 1, plays a sound and shows the cash
     * balance with a leading "+". Tapping centerView or ivGuide hides lotteryView1 and starts the
     * step shown by lotteryView2. When that animation ends, lotteryView3, the amount and the
     * receive button appear and ivGuide is rebound to receiving. Dismissal stops the guide
     * animation.
     */
    public static Dialog showNewUserGuideDialog(Context context) {
        UserSession.getInstance().setConfigFlag(1);
        SoundManager.getInstance().play(context, 2131689481);
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "1");
        Analytics.trackEvent("u_show_new_guid", map);
        final BaseDialog guideDialog = new BaseDialog(context, 2131820771);
        GuideNewUserDialogBinding binding = GuideNewUserDialogBinding.inflate(guideDialog.getLayoutInflater());
        guideDialog.setContentView(binding.getRoot());
        Window dialogWindow = guideDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        binding.moneyTv.setText("+" + NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), false));
        AnimUtil.startGuideAnim(binding.ivGuide, false);
        binding.centerView.setOnClickListener(view -> onGuideCenterClick(binding, view));
        binding.ivGuide.setOnClickListener(view -> onGuideIvClick(binding, view));
        binding.clickReceive.setOnClickListener(view -> onNewUserReceiveClick(guideDialog, view));
        // Only onAnimationEnd acts; the other three callbacks are empty but
        // Animator.AnimatorListener requires them.
        binding.lotteryView2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                binding.lotteryView2.setVisibility(View.GONE);
                binding.lotteryView3.setVisibility(View.VISIBLE);
                binding.moneyRl.setVisibility(View.VISIBLE);
                binding.clickReceive.setVisibility(View.VISIBLE);
                SoundManager.getInstance().play(context, 2131689482);
                AnimUtil.startGuideAnim(binding.ivGuide, false);
                // 动画结束后，点击引导图即领取
                binding.ivGuide.setOnClickListener(view -> onNewUserReceiveClick(guideDialog, view));
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }
        });
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AnimUtil.stopAnim(binding.ivGuide);
            }
        });
        // The cancel flags and dim are applied after show(). Neither back nor an outside touch can
        // close the guide, so receiving is the only way out.
        guideDialog.show();
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setCancelable(false);
        guideDialog.getWindow().setDimAmount(0.8f);
        return guideDialog;
    }

    /**
     * Moves the guide from the first lottery view to the second and stops the ivGuide animation.
     * It hides centerView and ivGuide so the first step cannot be triggered twice.
     */
    public static void onGuideCenterClick(GuideNewUserDialogBinding binding, View v) {
        binding.lotteryView1.setVisibility(View.GONE);
        binding.lotteryView2.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.GONE);
        binding.ivGuide.setVisibility(View.GONE);
        AnimUtil.stopAnim(binding.ivGuide);
    }

    /**
     * Identical to onGuideCenterClick; ivGuide uses it until the second animation ends and rebinds
     * it.
     */
    public static void onGuideIvClick(GuideNewUserDialogBinding binding, View v) {
        binding.lotteryView1.setVisibility(View.GONE);
        binding.lotteryView2.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.GONE);
        binding.ivGuide.setVisibility(View.GONE);
        AnimUtil.stopAnim(binding.ivGuide);
    }


    /**
     * ClickGuard.isFastClick, keyed by the view id, drops a repeated tap. Otherwise the settings
     * activity is started and then this dialog is dismissed.
     */
    public static void onAdolescentOpenClick(Context context, BaseDialog dialog, View v) {
        if (ClickGuard.isFastClick(v.getId())) {
            return;
        }
        PersonalSettingsActivity.Companion.startActivity(context);
        dialog.dismiss();
    }


    /**
     * Basic login dialog. canCancel controls back, outside touch and whether the close icon is
     * shown and wired. The agreement box starts unticked, and its state lives in a one-element
     * array shared by the toggle and login lambdas. tvUserRules receives the agreement links
     * through setAgreementLinks.
     */
    public static BaseDialog showWxLoginBasicDialog(Context context, boolean canCancel) {
        Analytics.trackEvent("login_dialog_show", null);
        final BaseDialog loginDialog = new BaseDialog(context, 2131820771);

        WxLoginDialogBinding binding = WxLoginDialogBinding.inflate(loginDialog.getLayoutInflater());
        loginDialog.setContentView(binding.getRoot());

        Window dialogWindow = loginDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        loginDialog.setCanceledOnTouchOutside(canCancel);
        loginDialog.setCancelable(canCancel);


        //取消登录的时候
        loginDialog.setOnDismissListener(dialogInterface -> onDismissNoop(dialogInterface));
        boolean isShow = canCancel;
        if (isShow) {
            binding.closeIv.setVisibility(View.VISIBLE);
            binding.closeIv.setOnClickListener(view -> {
                dismissOnCloseClick(loginDialog, view);
            });
        } else {
            binding.closeIv.setVisibility(View.GONE);
        }
        // The toggle and login lambdas read the same array element, which is set to false again
        // after the toggle is attached.
        boolean[] isChecked = {false};
        binding.checkBox.setVisibility(View.VISIBLE);
        binding.checkBox.setOnClickListener(view -> {
            toggleCheckBox(isChecked, binding, view);
        });
        isChecked[0] = false;
        binding.ibWxLoginBtn.setOnClickListener(view -> {
            onWxLoginClick(loginDialog, isChecked, context, view);
        });
        setAgreementLinks(context, binding.tvUserRules);
        // A dialog built in this call is not yet showing, so the first test passes and it is
        // shown.
        if (!loginDialog.isShowing() || !UserSession.getInstance().isUserLogin()) loginDialog.show();
        return loginDialog;
    }

    public static void onDismissNoop(DialogInterface dialogInterface) {
    }

    public static void dismissOnCloseClick(BaseDialog loginDialog, View view) {
        loginDialog.dismiss();
    }

    public static void dismissOnBottomClick(BaseDialog loginDialog, View view) {
        loginDialog.dismiss();
    }

    public static void dismissOnTvBtnClick(BaseDialog dialog1, View view1) {
        dialog1.dismiss();
    }


    /**
     * Full-screen login dialog with a transparent background, a translucent status bar,
     * MATCH_PARENT in both directions and a dim of 0.8. No close icon is wired here, so canCancel
     * alone decides whether back or an outside touch closes it. The login tap goes to
     * onWxLoginFullClick.
     */
    public static BaseDialog showWxLoginFullDialog(Context context, boolean canCancel) {
        Analytics.trackEvent("login_dialog_show", null);
        final BaseDialog loginDialog = new BaseDialog(context, 2131820771);
        WxLoginDialogFullBinding binding = WxLoginDialogFullBinding.inflate(loginDialog.getLayoutInflater());
        loginDialog.setContentView(binding.getRoot());

        Window dialogWindow = loginDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = loginDialog.getWindow().getAttributes();
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The attributes are read again after the flag is added, and these are the values that get
        // sized and applied.
        p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;


        loginDialog.getWindow().setAttributes(p);
        loginDialog.getWindow().setDimAmount(0.8f);
        loginDialog.setCanceledOnTouchOutside(canCancel);
        loginDialog.setCancelable(canCancel);

        loginDialog.setOnDismissListener(dialogInterface -> onDismissNoopGuide(dialogInterface));
        boolean[] isChecked = {false};
        binding.checkBox.setVisibility(View.VISIBLE);
        binding.checkBox.setOnClickListener(view -> {
            toggleCheckBoxFull(isChecked, binding, view);
        });
        isChecked[0] = false;
        binding.ibWxLoginBtn.setOnClickListener(view -> {
            onWxLoginFullClick(loginDialog, isChecked, context, view);
        });
        setAgreementLinks(context, binding.tvUserRules);
        if (!loginDialog.isShowing() || !UserSession.getInstance().isUserLogin()) loginDialog.show();
        return loginDialog;
    }



    /**
     * Generic two-button dialog. An empty title or desc hides its view. iconRes -1 or 0 hides the
     * icon, and any other value is loaded as an image resource. The dismiss listener is attached
     * only when it is non-null, and because default cancel settings are kept it also fires on
     * back. Each button dismisses and then calls the matching ChoiceListener method;
     * choiceListener may be null.
     */
    public static BaseDialog showLeftRightDialog(Context ctx, String title, String desc, String leftText, String rightText,
                                                 int iconRes, DialogInterface.OnDismissListener onDismissListener, ChoiceListener choiceListener) {
        final BaseDialog dialog = new BaseDialog(ctx, 2131820771);

        DialogShowLeftAndRightBtnBinding binding = DialogShowLeftAndRightBtnBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        if (TextUtils.isEmpty(title)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(title);
        }
        binding.btnLeft.setText(leftText);
        binding.btnRight.setText(rightText);
        if (TextUtils.isEmpty(desc)) {
            binding.desc.setVisibility(View.GONE);
        } else {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(desc);
        }
        if (iconRes == -1 || iconRes == 0) {
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(iconRes);
        }
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        binding.btnLeft.setOnClickListener(view -> {
            onLeftButtonClick(dialog, choiceListener, view);
        });
        binding.btnRight.setOnClickListener(view -> {
            onRightButtonClick(dialog, choiceListener, view);
        });
        dialog.show();

        return dialog;
    }

    public static void dismissOnRootClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissOnTitleClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Returns true, so a long press on the view it is set on counts as handled and nothing else
     * acts on it.
     */
    public static boolean consumeLongClickAdolescent(View v) {
        return true;
    }

    /**
     * Appends lead text, privacy link, connector and agreement link to tvUserRules. Each link is
     * red #FF3F3F without underline and opens X5WebViewActivity with a UrlUtil URL built with
     * false. append adds to the existing text, so calling this twice on one view doubles the
     * links.
     */
    public static void setAgreementLinks(Context context, TextView tvUserRules) {
        SpannableString ss = new SpannableString(context.getResources().getString(2131755560));
        SpannableString ss_and = new SpannableString(context.getResources().getString(2131755090));
        SpannableString ss_privacy = new SpannableString(context.getResources().getString(2131755439));

        ss_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Logger.info("linktag", "close openPop");

                X5WebViewActivity.startWebViewActivity(context, UrlUtil.buildPrimaryUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setUnderlineText(false);
            }
        }, 0, ss_privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss_user_agreement = new SpannableString(context.getResources().getString(2131755452));
        ss_user_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Logger.info("linktag", "close openPop");

                X5WebViewActivity.startWebViewActivity(context, UrlUtil.buildSecondaryUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setUnderlineText(false);
            }
        }, 0, ss_user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserRules.append(ss);
        tvUserRules.append(ss_privacy);
        tvUserRules.append(ss_and);
        tvUserRules.append(ss_user_agreement);
        tvUserRules.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserRules.setOnLongClickListener(v -> true);
    }

    /**
     * Same as consumeLongClickAdolescent: the long press is marked handled.
     */
    public static boolean consumeLongClick(View v) {
        return true;
    }

    public static boolean consumeLongClickPrivacy(View v) {
        return true;
    }

    /**
     * Returning true marks every key as handled, which also blocks back on any dialog this is set
     * on.
     */
    public static boolean consumeKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Circle reward dialog. Both amounts come from UserSession parameters, parsed as double and
     * truncated to int, so "2.9" displays as 2. A value that is not a number makes parseDouble
     * throw before the dialog is shown. kxsxBtn takes the double reward and onlyTv the single one.
     * The dialog cannot be cancelled.
     */
    public static Dialog showCircleRewardDialog(Context context, CircleRewardListener onlyRewardListener) {
        Analytics.trackEvent("u_show_circle_reward", null);
        final BaseDialog loginDialog = new BaseDialog(context, 2131820771);
        DialogCircleRewardBinding binding = DialogCircleRewardBinding.inflate(loginDialog.getLayoutInflater());
        loginDialog.setContentView(binding.getRoot());
        Window dialogWindow = loginDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        AnimUtil.startLightAnim(context, binding.lightIv);

        int kxsxGeneralValue = (int) Double.parseDouble(UserSession.getInstance().getParaValue("round_cash_video1"));
        binding.cashTv.setText(kxsxGeneralValue + "");


        int onlyReward = (int) Double.parseDouble(UserSession.getInstance().getParaValue("round_cash2"));
        binding.onlyTv.setText("只领取" + onlyReward + "元");
        // setFlags replaces every paint flag with UNDERLINE_TEXT_FLAG, which is why anti-aliasing
        // is switched back on in the next line.
        binding.onlyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.onlyTv.getPaint().setAntiAlias(true);

        binding.kxsxBtn.setOnClickListener(view -> {
            onCircleDoubleClick(loginDialog, onlyRewardListener, view);
        });
        binding.onlyTv.setOnClickListener(view -> {
            onCircleOnlyClick(loginDialog, onlyRewardListener, view);
        });
        loginDialog.show();
        loginDialog.setCanceledOnTouchOutside(false);
        loginDialog.setCancelable(false);
        loginDialog.getWindow().setDimAmount(0.8f);
        return loginDialog;
    }

    /**
     * ClickGuard drops a fast repeat tap. Otherwise the dialog is dismissed, onDoubleReward is
     * called if a listener exists, and the click is tracked last.
     */
    public static void onCircleDoubleClick(BaseDialog dialog, CircleRewardListener listener, View v) {
        if (ClickGuard.isFastClick(v.getId())) {
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onDoubleReward();
        }
        Analytics.trackEvent("u_click_circle_double_reward", null);
    }

    /**
     * Same order as onCircleDoubleClick, for the only-reward choice.
     */
    public static void onCircleOnlyClick(BaseDialog dialog, CircleRewardListener listener, View v) {
        if (ClickGuard.isFastClick(v.getId())) {
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onOnlyReward();
        }
        Analytics.trackEvent("u_click_circle_only_reward", null);
    }


    /**
     * Playback speed sheet. It uses the same two-pass window setup as showTvListBottom, but with
     * WRAP_CONTENT height, so it sits at the bottom at its own height. Speeds are listed from 3.0
     * down to 0.75 in array order. A choice goes to onSpeedSelected, while speed_left_iv only
     * dismisses. The sheet can be cancelled.
     */
    public static void showSpeedDialog(Context context, VideoSpeedAdapter.SpeedChangeListener speedChangeListener) {
        final BaseDialog bottomDialog = new BaseDialog(context, 2131820771);
        bottomDialog.setContentView(2131493671);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(2131820771);
        window.setContentView(2131493671);
        window.setBackgroundDrawable(new BitmapDrawable());

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = bottomDialog.getWindow().getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        p.height = d.getHeight();
        p.width = d.getWidth();
        bottomDialog.getWindow().setAttributes(p);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setDimAmount(0.5f);
        bottomDialog.setCancelable(true);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131821357);
        window.setAttributes(lp);
        Double[] speeds = {3.0, 2.0, 1.5, 1.25, 1.0, 0.75};
        VideoSpeedAdapter videoSpeedAdapter = new VideoSpeedAdapter(speeds);
        videoSpeedAdapter.setOnClickListener(result -> {onSpeedSelected(bottomDialog, speedChangeListener, result);});
        bottomDialog.findViewById(R.id.speed_left_iv).setOnClickListener(v -> dismissOnDismissClick(bottomDialog, v));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = bottomDialog.findViewById(R.id.speed_rv);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(videoSpeedAdapter);
        bottomDialog.show();
    }


    /**
     * Makes the button visible and fades it in; showWithdrawDialog schedules this and the step
     * helpers below in sequence.
     */
    public static void showButtonAnim(DialogWithReviewBinding binding, Context context) {
        binding.tvBtn.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.tvBtn.startAnimation(topAnim);
    }


    /**
     * Makes the task row visible and fades it in.
     */
    public static void showTaskAnim(DialogWithReviewBinding binding, Context context) {
        binding.rlTask.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.rlTask.startAnimation(topAnim);
    }

    /**
     * Loads the Lottie JSON and its image folder from assets and repeats it with no end,
     * restarting from the first frame each time.
     */
    public static void playLottieAnim(DialogWithReviewBinding binding) {
        binding.lottieFour.setImageAssetsFolder("images_with_ing");
        binding.lottieFour.setAnimation("data_with_ing.json");
        binding.lottieFour.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottieFour.setRepeatMode(LottieDrawable.RESTART);
        binding.lottieFour.playAnimation();
    }


    /**
     * A single Animation instance is started on both views, so they fade in together.
     */
    public static void showStepOneAnim(DialogWithReviewBinding binding, Context context) {
        binding.tvOne.setVisibility(View.VISIBLE);
        binding.ivOneFinish.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.tvOne.startAnimation(topAnim);
        binding.ivOneFinish.startAnimation(topAnim);
    }

    public static void showStepTwoAnim(DialogWithReviewBinding binding, Context context) {
        binding.tvTwo.setVisibility(View.VISIBLE);
        binding.ivTwoFinish.setVisibility(View.VISIBLE);
        binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.tvTwo.startAnimation(topAnim);
        binding.ivTwoFinish.startAnimation(topAnim);
        binding.ivTwoFinishLine.startAnimation(topAnim);
    }

    public static void showStepThreeAnim(DialogWithReviewBinding binding, Context context) {
        binding.tvThree.setVisibility(View.VISIBLE);
        binding.ivThreeFinish.setVisibility(View.VISIBLE);
        binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.tvThree.startAnimation(topAnim);
        binding.ivThreeFinish.startAnimation(topAnim);
        binding.ivThreeFinishLine.startAnimation(topAnim);
    }


    public static void showStepFourAnim(DialogWithReviewBinding binding, Context context) {
        binding.tvFour.setVisibility(View.VISIBLE);
        binding.tvFourTip.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        binding.tvFour.startAnimation(topAnim);
        binding.tvFourTip.startAnimation(topAnim);
    }

    /**
     * Withdraw review dialog. status picks the requirement: 3 compares the cash balance with the
     * withdraw amount, 4 signed days with the sign-day limit, 5 watched ads with the ad limit, and
     * any other value the user level with the level limit. content and content2 carry red font
     * tags rendered through Html.fromHtml, while current and total drive the progress bar and the
     * "current/total" text. Back can cancel the dialog, an outside touch cannot, and tvBtn
     * dismisses it.
     */
    public static Dialog showWithdrawDialog(Context context, ExtraCashEntity.DataDTO.InfoDTO dto, boolean isShowAnim) {
        String content = "";
        String content2 = "";
        String loadingContent = "";
        double total = dto.getWithdrawMoneyNum();
        double current = 0;
        int status = dto.getExtract_status();
        // Only status 3 keeps total as the withdraw amount; each other branch overwrites it with
        // its own limit.
        if (status == 3) {
            content = "受平台金额要求，大额提现最低<font color = #F34D38>" + NumberFormatUtil.formatAmount(total, false) + "</font>元";
            content2 = "余额满足<font color = #F34D38>" + NumberFormatUtil.formatAmount(total, false) + "</font>元";
            loadingContent = "金额验证中......";
            current = UserSession.getInstance().getCashBalance();
        } else if (status == 4) {
            content = "本次金额较大，为确保提现账户安全，连续签到<font color = #F34D38>" + dto.getSignDayLimit() + "</font>天即可打款";
            content2 = "连续签到<font color = #F34D38>" + dto.getSignDayLimit() + "</font>天";
            loadingContent = "账户风险验证中......";
            current = dto.getSignDay();
            total = dto.getSignDayLimit();
        } else if (status == 5) {
            content = "为确保全体用户的权益，请您通过防作弊验证，看<font color = #F34D38>" + dto.getAdCountLimit() + "</font>个广告即可打款";
            content2 = "看<font color = #F34D38>" + dto.getAdCountLimit() + "</font>个广告";
            current = dto.getAdCount();
            total = dto.getAdCountLimit();
            loadingContent = "防作弊验证中......";
        } else {
            content = "本次提现需满足一定活跃度，即用户等级达到<font color = #F34D38>" + dto.getLevelLimit() + "</font>级";
            content2 = "达到<font color = #F34D38>" + dto.getLevelLimit() + "</font>级";
            current = dto.getLevel();
            total = dto.getLevelLimit();
            loadingContent = "活跃度验证中......";
        }
        // The sound is played with the top activity from ActivityStack, not with the context that
        // was passed in.
        SoundManager.getInstance().play(ActivityStack.getInstance().getTopActivity(), 2131689524);

        final BaseDialog bdialog = new BaseDialog(context, 2131820771);
        DialogWithReviewBinding binding = DialogWithReviewBinding.inflate(bdialog.getLayoutInflater());
        bdialog.setContentView(binding.getRoot());
        // ImmersionBar is applied only when context is an Activity.
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, bdialog).init();
        }

        Window dialogWindow = bdialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        bdialog.setCanceledOnTouchOutside(false);
        bdialog.setCancelable(true);
        bdialog.show();


        binding.tvAmount.setText(NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), true));
        binding.tvFour.setText(loadingContent);
        binding.tvFourTip.setText(Html.fromHtml(content));
        binding.tvName.setText(UserSession.getInstance().getUserName());
        binding.tvTitle.setText(Html.fromHtml(content2));
        // Both values are cast to int, dropping fractions. A current of 3 with a total of 7 sign
        // days sets the bar at 3 of 7, but a withdraw amount of 0.3 gives a maximum of 0. The text
        // below keeps the formatted double values.
        binding.taskProgress.setMax((int) total);
        binding.taskProgress.setProgress((int) current);
        ImageLoader.display(binding.ivAvatar, UserSession.getInstance().getAvatarUrl(), 2131230920);
        binding.tvProgress.setText(NumberFormatUtil.formatAmount(current, false) + "/" + NumberFormatUtil.formatAmount(total, false));
        // With animation the steps run 300, 900, 1500, 2100, 2700, 3300 and 3900 ms after this
        // point: step one, two, three, the looping Lottie, step four, the task row and the button.
        // Without it, every step view becomes visible at once and no Lottie plays.
        if (isShowAnim) {
            binding.tvBtn.postDelayed(() -> {showStepOneAnim(binding, context);}, 300L);
            binding.tvBtn.postDelayed(() -> {showStepTwoAnim(binding, context);}, 300L * 3);
            binding.tvBtn.postDelayed(() -> {showStepThreeAnim(binding, context);}, 300L * 5);
            binding.tvBtn.postDelayed(() -> {playLottieAnim(binding);}, 300L * 7);
            binding.tvBtn.postDelayed(() -> {showStepFourAnim(binding, context);}, 300L * 9);
            binding.tvBtn.postDelayed(() -> {showTaskAnim(binding, context);}, 300L * 11);
            binding.tvBtn.postDelayed(() -> {showButtonAnim(binding, context);}, 300L * 13);
        } else {
            binding.tvOne.setVisibility(View.VISIBLE);
            binding.ivOneFinish.setVisibility(View.VISIBLE);
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.ivTwoFinish.setVisibility(View.VISIBLE);
            binding.ivTwoFinishLine.setVisibility(View.VISIBLE);
            binding.tvThree.setVisibility(View.VISIBLE);
            binding.ivThreeFinish.setVisibility(View.VISIBLE);
            binding.ivThreeFinishLine.setVisibility(View.VISIBLE);
            binding.tvFour.setVisibility(View.VISIBLE);
            binding.tvFourTip.setVisibility(View.VISIBLE);
            binding.tvBtn.setVisibility(View.VISIBLE);
            binding.rlTask.setVisibility(View.VISIBLE);
        }
        // The shake is started on tvBtn in both cases, including the animated path where the
        // button becomes visible only at 3900 ms.
        ViewUtil.shake(binding.tvBtn);
        binding.tvBtn.setOnClickListener(view -> {
            dismissOnTvBtnClick(bdialog, view);
        });
        return bdialog;
    }

    /**
     * Same layout and flow as showAntiAddictDialog, but with fixed text; it returns false when
     * there is no top activity. Its button always tracks the close and posts MessageEvent 3,
     * whereas onAntiAddictExit does so only for type 2.
     */
    public static boolean showGameTipDialog() {
        Activity currentActivity = ActivityStack.getInstance().getTopActivity();
        if (currentActivity == null) return false;

        Dialog dialog = new Dialog(currentActivity, 2131820771);
        dialog.setContentView(2131493010);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView titleTV = dialog.findViewById(R.id.title);
        titleTV.setText("游戏温馨提示");
        TextView contentTv = dialog.findViewById(R.id.tv_content);
        contentTv.setText("根据国家防沉迷通知的相关要求，所有用户必须使用真实有效身份信息进行实名认证，建议您完成实名认证再登录游戏");
        dialog.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 不管什么状态，关闭游戏
                Analytics.trackEvent("u_close_app", null);
                EventBus.getDefault().post(new MessageEvent(3));
            }
        });
        dialog.show();
        return true;
    }


    /**
     * Forwards every argument unchanged to selectEpisodeGroup; the tab click lambdas in
     * showTvListBottom call this.
     */
    public static void selectEpisodeGroupDelegate(int size, LinearLayout llCount, TvBottomAdapter adapter,
                                                  List<List<VideoPlayDataDP>> tvList, int finalI, TextView countTV, View view1) {
        selectEpisodeGroup(size, llCount, adapter, tvList, finalI, countTV, view1);
    }

    /**
     * Posts the position as text in MessageEvent 16 and then dismisses, the same steps the episode
     * click lambda in showTvListBottom performs inline.
     */
    public static void onEpisodeClick(BaseDialog bottomDialog, VideoPlayDataDP dataDP, int pos) {
        EventBus.getDefault().post(new MessageEvent(16, "" + pos));
        bottomDialog.dismiss();
    }

    /**
     * Cuts list into consecutive slices of len. A null list or a len of 0 returns null, and an
     * empty list gives an empty result. For 120 items and len 50, the remainder count is 20 and
     * the quotient count0 is 2, giving [0,50) and [50,100) plus the tail [100,120). The slices are
     * subList views backed by list, so their behaviour is undefined if list is structurally
     * changed afterwards.
     */
    public static <T> List<List<T>> splitList(List<T> list, int len) {
        if (list == null) {
            return null;
        }
        if (len == 0) {
            return null;
        } else {
            List<List<T>> result = new ArrayList<>();
            int size = list.size();
            int count = (int) (size % len);

            // The remainder and quotient are printed to standard output on every call.
            System.out.println("余数:" + count);
            int count0 = (int) (size / len);
            System.out.println("商:" + count0);
            List<T> subList;
            for (int i = 0; i < count0; i++) {
                //截取list集合
                subList = list.subList(i * len, (i + 1) * len);
                result.add(subList);
            }

            if (count > 0) {
                //截取从len*count0到结束的数据，即为余下的元素
                subList = list.subList(size - count, size);
                result.add(subList);
            }

            return result;
        }
    }
}
