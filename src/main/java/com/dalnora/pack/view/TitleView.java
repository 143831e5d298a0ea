package com.dalnora.pack.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.withdraw.WithDrawActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.galteno.zmjc.databinding.TitleViewBinding;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import app.login.UserSession;

/**
 * Title bar with the user's cash balance. The balance follows the account while the bar is
 * attached; a tap on it is tracked under the page's event name and opens withdraw: the withdraw
 * tab on the home screen, the withdraw screen elsewhere.
 */
public class TitleView extends FrameLayout implements UserSession.AccountListener {

    public final TitleViewBinding contentBinding;
    private String fromPage;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentBinding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        contentBinding.cashView.setOnClickListener(v -> openWithdraw());
        showCash();
    }

    /** Event name that a tap on the balance is tracked under, e.g. "b_click_theater". */
    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserSession.getInstance().addAccountListener(this);
        showCash();
    }

    @Override
    protected void onDetachedFromWindow() {
        UserSession.getInstance().removeAccountListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void updateAccountInfo() {
        showCash();
    }

    @Override
    public void addMoneyListener(double cashBalance) {
        showCash();
    }

    private void showCash() {
        contentBinding.tvCash.setText(NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), true));
    }

    private void openWithdraw() {
        if (fromPage != null) {
            Analytics.trackEvent(fromPage, null);
        }
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity instanceof HomeActivity) {
            EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
        } else {
            WithDrawActivity.startAction(getContext(), 1);
        }
    }
}
