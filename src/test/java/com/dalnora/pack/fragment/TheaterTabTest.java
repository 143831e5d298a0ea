package com.dalnora.pack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.zmjc.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.login.UserSession;
import server.BackendServer;
import start.Phone;

/** The theater tab (TheaterFragment): it lists the first channel's dramas from video/choice_skits and pages on. */
@RunWith(RobolectricTestRunner.class)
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

        // Paging on asks for the next page, which adds the fifth drama.
        SmartRefreshLayout smart = activity.findViewById(R.id.layout_smart);
        OnLoadMoreListener loadMore = ReflectionHelpers.getField(smart, "mLoadMoreListener");
        loadMore.onLoadMore(smart);
        assertTrue(phone.runUntil(10000,
                () -> server.backend().requests.stream().filter("/video/choice_skits"::equals).count() == 2));
        phone.run(500);
        assertEquals(5, grid.getAdapter().getItemCount());
    }
}
