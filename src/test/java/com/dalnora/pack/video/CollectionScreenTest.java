/*
 * Robolectric tests of HistoryActivity against a local BackendServer, with a tourist logged in
 * during setUp for every test. The first test reports a play on the backend before the screen
 * starts, so the top row shows history; the second starts with no history and expects hot dramas.
 * Both start the activity and then use waitFor to poll until the server replies fill the row.
 * title reads a row's text by binding a fresh ViewHolder instead of relying on laid-out children.
 */
package com.dalnora.pack.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.login.UserSession;

import server.BackendServer;

/**
 * The collection screen (video.HistoryActivity): the watch history in a row, or the hot dramas when
 * there is none, above the collected dramas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionScreenTest {

    private BackendServer server;
    /**
     * Set in setUp and used by the tests to make backend calls as the same user.
     */
    private String yid;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
        yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
    }

    @After
    public void tearDown() {
        CookieUtils.removeCookie("yid");
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheWatchHistoryAndAnEmptyCollection() throws Exception {
        // The play report for drama 10003, episode index 4, goes straight to the backend so that
        // history exists before the screen asks for it.
        JsonObject play = new JsonObject();
        play.addProperty("tv_id", "10003");
        play.addProperty("index", 4);
        server.backend().handle("/video/play_report", play, yid, null);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.hot_list);
        // The test also waits for the collect_skits request, because the empty-collection state is
        // checked afterwards.
        waitFor(() -> row.getAdapter().getItemCount() > 0 && server.backend().requests.contains("/video/collect_skits"));

        assertEquals("观看历史", ((TextView) activity.findViewById(R.id.hot_title)).getText().toString());
        assertEquals(1, row.getAdapter().getItemCount());
        assertEquals("凤归朝堂", title(row, 0));
        // Nothing has been collected, so the empty placeholder stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_rl).getVisibility());
    }

    @Test
    public void withoutHistoryShowsTheHotDramas() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.hot_list);
        // With no history the top row falls back to the hot list, which the test expects to hold
        // six dramas.
        waitFor(() -> row.getAdapter().getItemCount() > 0);

        assertEquals("热门推荐", ((TextView) activity.findViewById(R.id.hot_title)).getText().toString());
        assertTrue(server.backend().requests.contains("/video/hot_skit"));
        assertEquals(6, row.getAdapter().getItemCount());
        assertEquals("龙王归来", title(row, 0));
        // One load on start, not one in onCreate and another in onResume.
        assertEquals(1, server.backend().requests.stream().filter("/video/history_skits"::equals).count());
    }

    /**
     * Creates and binds a ViewHolder for the position through the adapter, so the title can be
     * read whether or not the RecyclerView has laid that row out.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.video_title)).getText().toString();
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs the looper, sleeps 10 ms so background replies can arrive, and fails after
        // 10 s; the final idle runs whatever the last reply posted.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
