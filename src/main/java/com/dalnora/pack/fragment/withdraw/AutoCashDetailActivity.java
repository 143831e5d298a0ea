/*
 * Shows a confirmation screen for a credited amount. startActivity passes the amount as the
 * "money" extra, initViews reads it back and shows it with a leading "+", and both the back icon
 * and the confirm button simply close the screen.
 */
package com.dalnora.pack.fragment.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.utils.MeiqiaHelper;
import com.galteno.zmjc.R;
import com.gyf.immersionbar.ImmersionBar;

public class AutoCashDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView tvMoney;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_extra_auto_cash_detail);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        tvMoney = findViewById(R.id.tv_money);

        // The amount stays text and is never parsed, so it appears exactly as the caller formatted
        // it. When it is missing or empty, the money view keeps whatever text the layout gave it.
        String money = getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setText("+" + money);
        }

        TextView tvDes = findViewById(R.id.tv_des);
        // Builds a thank-you line around the name returned by getAppName().
        tvDes.setText("感谢对" + MeiqiaHelper.getAppName() + "的支持");
        findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {


        // Back and confirm share one branch. Clicks from any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.sure:
                finish();
                break;
        }
    }

    @Override
    public String getPageId() {
        return "p_auto_cash_detail";
    }

    public static void startActivity(Context context, String money) {
        // Any exception from building or launching the intent is caught here, so a caller with an
        // unusable context gets neither a crash nor a result.
        try {
            Intent intent = new Intent(context, AutoCashDetailActivity.class);
            intent.putExtra("money", money);
            context.startActivity(intent);
        } catch (Exception e) {
            // failure to open the page is ignored
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets a white status bar with dark icons and lets the layout fit inside the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
