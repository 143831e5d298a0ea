/*
 * Binds three welfare task rows parsed from JSON and checks each row's button text and colour
 * against its status, and that a click passes that row's own task to the listener. Status 0, 1 and
 * 2 map in order to "去完成", "立即领取" and "已领取", with grey text only for the last.
 */
package com.dalnora.pack.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemFuliLayoutBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The welfare task rows of the Task tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskFuliAdapterTest {

    /**
     * Statuses are 0, 1, 2 in list order, so row i matches texts[i] and colors[i]; now_count is
     * the string "1" in every row, so t1 reads "(1/3)" and the others "(1/1)".
     */
    private static final String TASKS = "[{\"id\":\"t1\",\"desc\":\"看3个视频\",\"status\":0,\"now_count\":\"1\",\"need_count\":3,\"process\":0.33,\"show_reward\":1},"
            + "{\"id\":\"t2\",\"desc\":\"签到1天\",\"status\":1,\"now_count\":\"1\",\"need_count\":1,\"process\":1.0,\"show_reward\":2},"
            + "{\"id\":\"t3\",\"desc\":\"看1个广告\",\"status\":2,\"now_count\":\"1\",\"need_count\":1,\"process\":1.0,\"show_reward\":3}]";

    @Test
    public void welfareTaskButtonFollowsTheTaskStatus() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the activity, or inflating the row layout
        // cannot resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<SignBean.DataDTO.TaskListDTO> tasks = new Gson().fromJson(TASKS,
                new TypeToken<List<SignBean.DataDTO.TaskListDTO>>() {
                }.getType());
        TaskFuliAdapter adapter = new TaskFuliAdapter(tasks);
        // A one-element array lets the lambda record the last clicked item.
        SignBean.DataDTO.TaskListDTO[] clicked = {null};
        adapter.setOnClickListener(item -> clicked[0] = item);
        // Only supplies a context and layout params for inflation; it is never attached to the
        // window.
        FrameLayout parent = new FrameLayout(activity);

        String[] texts = {"去完成", "立即领取", "已领取"};
        int[] colors = {Color.WHITE, Color.WHITE, Color.parseColor("#666666")};
        for (int i = 0; i < tasks.size(); i++) {
            // A fresh holder per row keeps one row's bound state from hiding another's.
            DataBoundViewHolder<ItemFuliLayoutBinding> holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(texts[i], holder.binding.btnLinqu.getText().toString());
            assertEquals(colors[i], holder.binding.btnLinqu.getCurrentTextColor());
            assertEquals("(1/" + tasks.get(i).getNeed_count() + ")", holder.binding.textTitle2.getText().toString());
            holder.binding.btnLinqu.performClick();
            // assertSame checks identity, so the listener must get the list's own object, not a
            // copy.
            assertSame(tasks.get(i), clicked[0]);
        }
    }
}
