/*
 * Robolectric tests for the XPopup lot and challenge popups, each run against its own local
 * BackendServer. In each test a tourist is logged in directly on the backend and the yid is stored
 * in UserSession. The test then opens a popup on a bare themed activity and uses waitFor to poll
 * until the asynchronous server replies reach the views. shown looks for the follow-up popup among
 * the children of the activity's content view.
 */
package com.dalnora.pack.utils.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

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

/**
 * The lots popups: a drawn lot is read, and what it says opens in the result popup. The challenge popup: an
 * accepted challenge opens its progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotsPopupTest {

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
    public void readingTheLotOpensItsResult() throws Exception {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        // The lot tube (PopLots1View) drew the lot this popup reads; the reading uses no chance.
        server.backend().user(yid).drawChance = 1;
        // The draw is made on the backend directly with draw_type "draw", so a drawn lot already
        // exists when PopLots2View opens and reads it.
        JsonObject draw = new JsonObject();
        draw.addProperty("draw_type", "draw");
        server.backend().handle("/behaviors/draw", draw, yid, null);
        AppCompatActivity activity = screen();

        BasePopupView lot = new XPopup.Builder(activity).asCustom(new PopLots2View(activity, 3, null)).show();
        TextView poem = lot.findViewById(R.id.text_lots_desc);
        // The verse arrives asynchronously, so the test waits for non-empty text before comparing
        // it.
        waitFor(() -> poem.getText().length() > 0);
        assertEquals("守得云开见月明", poem.getText().toString());

        // The click has to close this popup and open PopLots3View; the wait ends only once the
        // result popup is attached.
        lot.findViewById(R.id.button_lots).performClick();
        waitFor(() -> shown(activity, PopLots3View.class) != null);
        assertFalse(lot.isShow());
        assertTrue(server.backend().requests.contains("/behaviors/draw"));
        View result = shown(activity, PopLots3View.class);
        TextView divination = result.findViewById(R.id.text_lots_unlock);
        // The result popup loads its lot text on its own, so the test waits again before checking
        // it.
        waitFor(() -> divination.getText().length() > 0);
        assertEquals("上上签", divination.getText().toString());
    }

    @Test
    public void acceptingTheChallengeShowsItsProgress() throws Exception {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        AppCompatActivity activity = screen();

        BasePopupView challenge = new XPopup.Builder(activity)
                .asCustom(new PopChallengeView(activity, PopChallengeView.CHALLENGE_TYPE_1, null)).show();
        // Idling lets the popup finish showing before its button text is read.
        ShadowLooper.idleMainLooper();
        TextView accept = challenge.findViewById(R.id.button_ok);
        assertEquals("接受挑战", accept.getText().toString());
        // Accepting must send the challenge request and set acceptChallenge on the server user,
        // and it opens the progress popup, which starts at 0 of 10.
        accept.performClick();
        waitFor(() -> shown(activity, PopChallengeingView.class) != null);
        assertTrue(server.backend().requests.contains("/behaviors/accpet_challenge"));
        assertTrue(server.backend().user(yid).acceptChallenge);
        TextView progress = shown(activity, PopChallengeingView.class).findViewById(R.id.text_progress);
        assertEquals("挑战进度（0/10）", progress.getText().toString());
    }

    /**
     * The theme is set on the activity before setup runs onCreate, which AppCompat views require.
     */
    private static AppCompatActivity screen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * Returns the first direct child of the content view that is of the given type, or null while
     * no such popup has been attached; waitFor polls on that null.
     */
    private static View shown(AppCompatActivity activity, Class<?> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass checks the condition, runs pending main-looper work, and sleeps 10 ms so
        // replies handled on other threads can arrive; the loop fails once 10 s have passed.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A last idle runs anything posted by the same step that made the condition true.
        ShadowLooper.idleMainLooper();
    }
}
