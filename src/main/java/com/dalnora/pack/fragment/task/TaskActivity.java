package com.dalnora.pack.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.base.AppBaseActivity;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ActivityTaskLayoutBinding;

public class TaskActivity extends AppBaseActivity {
    private ActivityTaskLayoutBinding mBinding;
    private int from=0;
    /**
     * The "from" extra is read in onCreate, with 0 when it is absent; TaskFragment shows the same
     * tasks wherever it was opened from.
     */
    public static void startAction(Context context,int from){
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init runs.
        mBinding = DataBindingUtil.setContentView(this, com.galteno.zmjc.R.layout.activity_task_layout);
        from = getIntent().getIntExtra("from",0);
        init();
    }

    @Override
    public String getPageId() {
        return "p_task_activity";
    }

    public void init(){
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content,new TaskFragment()).commit();
    }
}
