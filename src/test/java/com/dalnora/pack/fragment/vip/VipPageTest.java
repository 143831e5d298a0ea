/*
 * Hosts the VIP fragment for a tourist account against a backend server of its own and checks the
 * plans it loads and the offer countdown. After the recharge info request, the first plan's title
 * and price are read by binding a view holder by hand. The main looper's clock is then advanced
 * one second so the countdown ticks. The yid cookie and the server property are cleared on
 * teardown so later tests start clean.
 */
package com.dalnora.pack.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.login.UserSession;
import server.BackendServer;

/** The VIP page (VipFragment): the plans on sale, the first one chosen, and the offer's countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipPageTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        CookieUtils.removeCookie("yid");
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsThePlansOnSaleWithTheFirstChosen() throws Exception {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme is set before setup, which is when views are inflated.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow attaches the fragment synchronously, so recycler_main can be found right
        // after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VipFragment()).commitNow();
        RecyclerView plans = activity.findViewById(R.id.recycler_main);

        waitFor(() -> plans.getAdapter().getItemCount() > 0);
        // Shows the plans come from the recharge info request.
        assertTrue(server.backend().requests.contains("/recharge/recharge_info"));
        // Two plans are on sale, and row 0 is the first of them.
        assertEquals(2, plans.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = plans.getAdapter().createViewHolder(plans, plans.getAdapter().getItemViewType(0));
        plans.getAdapter().bindViewHolder(first, 0);
        assertEquals("周卡畅看全部短剧", ((TextView) first.itemView.findViewById(R.id.text_title)).getText().toString());
        // The price label includes its unit, so a bare number would fail this check.
        assertEquals("19.9元", ((TextView) first.itemView.findViewById(R.id.text_moeny)).getText().toString());
        // The offer ends a day from now: the countdown shows 23 hours and some.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // With the offer ending a day away, one second later 24 h minus 1 s is 23:59:59, so the
        // hour field reads 23.
        assertEquals("23", ((TextView) activity.findViewById(R.id.first_time_tv)).getText().toString());
        assertEquals("周卡周卡", ((TextView) activity.findViewById(R.id.view_djs)).getText().toString());
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed on entry. Each pass idles the main looper and sleeps 10 ms, and
        // the loop fails after 10 s.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
