/*
 * Seeds the backend with three play reports for one tourist account, then opens the history screen
 * and checks that it lists those dramas newest first. The reports go straight to the backend with
 * the account's yid as the caller, so they are recorded under the same account the client session
 * uses. Titles are read by binding view holders by hand, so laid-out rows are not needed.
 */
package com.dalnora.pack.fragment.thrater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

/** The paged watch-history screen (fragment.thrater.HistoryActivity): the dramas watched, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchHistoryScreenTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        // Removing the yid cookie keeps this account from carrying into the next test's requests.
        CookieUtils.removeCookie("yid");
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void listsTheWatchedDramasNewestFirst() throws Exception {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        // Reported in the order 10001, 10004, 10002, so newest first is 10002, 10004, 10001. The
        // titles asserted below follow that reverse order.
        for (String tvId : new String[]{"10001", "10004", "10002"}) {
            JsonObject play = new JsonObject();
            play.addProperty("tv_id", tvId);
            play.addProperty("index", 2);
            // Unlike the login call, this one passes the yid, which ties each report to the
            // account.
            server.backend().handle("/video/play_report", play, yid, null);
        }

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_main);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Three different dramas give three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("龙王归来", title(list, 0));
        assertEquals("总裁的契约新娘", title(list, 1));
        assertEquals("重返十八岁", title(list, 2));
    }

    private static String title(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Holders are created and bound directly, so any position can be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.text_title)).getText().toString();
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop idles the main looper and sleeps 10 ms until done holds, and fails once 10 s
        // have passed.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
