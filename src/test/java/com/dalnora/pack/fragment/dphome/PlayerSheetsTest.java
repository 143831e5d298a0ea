/*
 * Opens the player on a drama from the backend replacement and drives its two bottom sheets: the
 * episode sheet, which splits episodes into groups of 50, and the speed sheet. One server runs for
 * the class; each test logs in a new tourist in a fresh process. The test waits until the player
 * has asked for /video/video and lets it settle for a second before opening a sheet. After each
 * test the SDK's static speed goes back to 1.
 */
package com.dalnora.pack.fragment.dphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.login.UserSession;
import common.PrefsStore;
import server.BackendServer;
import start.Phone;

/**
 * The player (DPPlayVideoKS2Activity): the episode sheet lists the drama's episodes in groups of 50, the speed sheet
 * changes the speed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSheetsTest {

    private static BackendServer server;
    private final Phone phone = new Phone();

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
    public void closeApp() {
        phone.close();
        Phone.newProcess();
        // The speed is a static field, so without this reset the 1.5 chosen below would carry into
        // the next test.
        ReflectionHelpers.setStaticField(DJXSdk.class, "speed", 1f);
    }

    @Test
    public void episodeSheetListsTheEpisodesAndSpeedSheetChangesTheSpeed() {
        Activity player = phone.start(new Intent(RuntimeEnvironment.getApplication(), DPPlayVideoKS2Activity.class)
                .putExtra("dramaId", "10001").putExtra("channelType", "dj"));
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/video/video")));
        // Extra settling time after the request, so the player's views are bound before a sheet is
        // opened.
        phone.run(1000);

        // The episode sheet: the drama's 30 episodes in the first group of 50.
        player.findViewById(R.id.bottom_view).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.rv_list_tv) != null));
        RecyclerView episodes = (RecyclerView) phone.findView(R.id.rv_list_tv);
        // 30 episodes fit in the first group, so the adapter holds all of them.
        assertTrue(phone.runUntil(5000, () -> episodes.getAdapter().getItemCount() == 30));
        // Tapping outside closes the sheet; waiting for the list to vanish keeps the two sheets
        // from being open at once.
        phone.findView(R.id.root_view).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.rv_list_tv) == null));

        // The speed sheet: 3.0, 2.0, 1.5, 1.25, 1.0, 0.75; picking 1.5 keeps it and sets the player's speed.
        player.findViewById(R.id.speed_ll).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.speed_rv) != null
                && ((RecyclerView) phone.findView(R.id.speed_rv)).getChildCount() == 6));
        // Rows run 3.0, 2.0, 1.5, …, so index 2 is the 1.5 entry.
        View half = ((RecyclerView) phone.findView(R.id.speed_rv)).getChildAt(2);
        half.performClick();
        // Gives the click's handlers time to store the choice, set the speed and raise the toast.
        phone.run(300);
        // The choice is kept as the string "1.5" under video_speed.
        assertEquals("1.5", PrefsStore.getString("video_speed", "1.0"));
        // Reads the SDK's static speed by reflection; the 0.001 tolerance absorbs float rounding.
        assertEquals(1.5f, ReflectionHelpers.<Float>getStaticField(DJXSdk.class, "speed"), 0.001f);
        assertEquals("倍速已切换到 1.5 倍", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void episodeSheetScrollsToTheLastGroupOfALongDrama() {
        Activity player = phone.start(new Intent(RuntimeEnvironment.getApplication(), DPPlayVideoKS2Activity.class)
                .putExtra("dramaId", "10012").putExtra("channelType", "dj"));
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/video/video")));
        phone.run(1000);

        // 520 episodes in 11 groups of 50: the row of groups scrolls to 501-520.
        player.findViewById(R.id.bottom_view).performClick();
        // 520 episodes make 10 full groups of 50 plus one of 20, so 11 group labels, the last
        // being 501-520.
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.ll_tv_count) != null));
        View groups = phone.findView(R.id.ll_tv_count);
        ((View) groups.getParent()).scrollTo(groups.getWidth(), 0);
        phone.run(100);
        phone.tap(phone.findText("501-520集"));
        RecyclerView episodes = (RecyclerView) phone.findView(R.id.rv_list_tv);
        // The last group holds only the 20 episodes left over after 500.
        assertTrue(phone.runUntil(5000, () -> episodes.getAdapter().getItemCount() == 20));
    }
}
