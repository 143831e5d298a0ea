package com.dalnora.pack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.adapter.TheaterAdapter;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import app.login.UserSession;
import server.BackendServer;
import start.Phone;

/**
 * The theater tab (TheaterFragment): it lists the first channel's dramas from video/choice_skits; a finger pulls it
 * down to refresh and up to page on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TheaterTabTest {

    private static BackendServer server;
    private final Phone phone = new Phone();
    private ActivityController<AppCompatActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Phone.stopServer();
    }

    @Before
    public void logIn() {
        Phone.newProcess();
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        // Signed in today, so the 7-day sign-in popup does not cover the tab.
        server.backend().user(yid).lastSignDate = LocalDate.now(server.backend().clock);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Phone.newProcess();
    }

    @Test
    public void listsTheFirstChannelsDramasAndPagesOn() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TheaterFragment()).commitNow();
        RecyclerView grid = activity.findViewById(R.id.recycler_main);

        // The channels come first; the first one after "最近观看" is asked for: 推荐 has five dramas, 4 a page.
        assertTrue(phone.runUntil(10000, () -> grid.getAdapter().getItemCount() > 0));
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(1, server.backend().requests.stream().filter("/video/choice_skits"::equals).count());
        RecyclerView channels = activity.findViewById(R.id.recycler_channel);
        assertEquals(1 + 5, channels.getAdapter().getItemCount());

        // A finger pulls the grid down: the channel is asked for again, and the content comes back to rest.
        SmartRefreshLayout smart = activity.findViewById(R.id.layout_smart);
        View content = activity.findViewById(R.id.blur_target_all);
        drag(grid, 0.05f, 1f);
        assertTrue(phone.runUntil(10000,
                () -> server.backend().requests.stream().filter("/video/choice_skits"::equals).count() == 2));
        assertTrue(phone.runUntil(5000, () -> atRest(smart, content)));

        // Pulling it up asks for the next page, which adds the fifth drama, and the content comes back to rest.
        drag(grid, 0.95f, 0f);
        assertTrue(phone.runUntil(10000,
                () -> server.backend().requests.stream().filter("/video/choice_skits"::equals).count() == 3));
        assertTrue(phone.runUntil(5000, () -> atRest(smart, content)));
        assertEquals(5, grid.getAdapter().getItemCount());

        // The channel strip is still there to tap: 古装 lists its three dramas.
        View ancient = null;
        for (int i = 0; i < channels.getChildCount(); i++) {
            TextView title = channels.getChildAt(i).findViewById(R.id.text_title);
            ancient = "古装".equals(title.getText().toString()) ? channels.getChildAt(i) : ancient;
        }
        phone.tap(ancient);
        assertTrue(phone.runUntil(10000, () -> grid.getAdapter().getItemCount() == 3));
        assertEquals("凤归朝堂", ((TheaterAdapter) grid.getAdapter()).mList.get(0).getTitle());

        // With the server out of reach, a pull down fails and the content still comes back to rest.
        Phone.stopServer();
        drag(grid, 0.05f, 1f);
        assertTrue(phone.runUntil(5000, () -> atRest(smart, content)));
    }

    private static boolean atRest(SmartRefreshLayout smart, View content) {
        return smart.getState() == RefreshState.None && content.getTranslationY() == 0;
    }

    /** A finger drag across the view, from one height to another (fractions of its height), in small steps. */
    private void drag(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps; i++) {
            float y = at[1] + view.getHeight() * (from + (to - from) * i / steps);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            phone.run(16);
        }
        float y = at[1] + view.getHeight() * to;
        MotionEvent up = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
    }
}
