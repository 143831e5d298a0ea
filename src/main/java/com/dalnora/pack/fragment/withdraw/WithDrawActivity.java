/*
 * Hosts a withdrawal page in a single activity. startAction stores an int "from" in the intent,
 * onCreate reads it back (0 when absent), and init places a WdFragment built with that value into
 * the content container.
 */
package com.dalnora.pack.fragment.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.wd.WdFragment;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ActivityTaskLayoutBinding;

import app.login.UserSession;

public class WithDrawActivity extends AppBaseActivity {

    private ActivityTaskLayoutBinding mBinding;
    /**
     * Only forwarded to WdFragment; this class makes no decision on it.
     */
    private int from;

    /**
     * Unlike AutoCashDetailActivity.startActivity, this does not catch exceptions, so a launch
     * failure reaches the caller.
     */
    public static void startAction(Context context, int from) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // back is blocked while the extract status is 1
        if (UserSession.getInstance().getExtractStatus() == 1) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply the R.id.content container that init fills.
        mBinding = DataBindingUtil.setContentView(this, com.galteno.zmjc.R.layout.activity_task_layout);

        from = getIntent().getIntExtra("from", 0);

        init();
    }

    @Override
    public String getPageId() {
        return "p_withdraw_activity";
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        // replace removes any fragment already in the container, so running init again leaves one
        // WdFragment instead of stacking them. After the activity is recreated, onCreate runs
        // again and this swaps in a fresh fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new WdFragment(from)).commit();
    }
}
