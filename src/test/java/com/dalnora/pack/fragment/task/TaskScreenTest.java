/*
 * Opens the task screen against a backend server of its own and checks the day's task list it
 * fetches for a tourist account. Each test starts a server and points the app's HTTP layer at it
 * through a system property. Teardown removes the yid cookie and clears the property before
 * stopping the server, so a later test neither stays logged in nor reaches a stopped server. The
 * first row is checked by creating and binding a view holder by hand.
 */
package com.dalnora.pack.fragment.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.login.UserSession;

import server.BackendServer;

/** The task screen (TaskActivity): the task centre on its own, with the day's tasks of the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskScreenTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        // Set before the activity starts, so the app's first request already goes to this server.
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        CookieUtils.removeCookie("yid");
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheDayTasksOfTheAccount() throws Exception {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);

        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class).putExtra("from", 1))
                .setup().get();
        RecyclerView tasks = activity.findViewById(R.id.recycler_fuli);
        // Waits only for adapter items, not laid-out children, because the row is bound by hand
        // below.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);

        assertTrue(server.backend().requests.contains("/behaviors/check_task_info"));
        assertEquals(4, tasks.getAdapter().getItemCount());
        // Binding by hand reads row 0 even when the RecyclerView has laid out no children yet.
        RecyclerView.ViewHolder first = tasks.getAdapter().createViewHolder(tasks, tasks.getAdapter().getItemViewType(0));
        tasks.getAdapter().bindViewHolder(first, 0);
        assertEquals("观看3集短剧", ((TextView) first.itemView.findViewById(R.id.text_title)).getText().toString());
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed once on entry. A condition that already holds returns after one
        // idle without any sleep.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the work posted to the main thread, such as UI callbacks. The 10 ms
            // sleep gives background threads time to make progress between checks.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle after success runs work posted by the same callback that made done true.
        ShadowLooper.idleMainLooper();
    }
}
