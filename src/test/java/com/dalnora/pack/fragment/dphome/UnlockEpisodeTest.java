/*
 * Opens the drama player on drama 10012 against an in-process backend and walks its episode sheet
 * to episode 501, then checks that the backend got an unlock report and recorded the episode for
 * this account. A tourist login made straight on the backend gives a yid that the client session
 * and the backend's user record share. The server is started once per class. Each test begins and
 * ends in a new process, so client state does not carry over between tests.
 */
package com.dalnora.pack.fragment.dphome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import app.login.UserSession;
import server.Backend;
import server.BackendServer;
import start.Phone;

/**
 * The player gives the drama SDK 500 free episodes; picking a later one in the episode sheet runs the SDK's unlock
 * (confirmed with its reward ad), and the player reports the unlocked episode to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockEpisodeTest {

    /**
     * Shared by every test in the class: startServer starts it once and stopServer stops it.
     */
    private static BackendServer server;
    private final Phone phone = new Phone();
    private String yid;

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
        // The backend is called directly, not over HTTP, to create the account. Its yid is then
        // set on the client session so the app's requests act as this same user.
        yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
    }

    @Test
    public void lockedEpisodeUnlocksAndIsReported() {
        Activity player = phone.start(new Intent(RuntimeEnvironment.getApplication(), DPPlayVideoKS2Activity.class)
                .putExtra("dramaId", "10012").putExtra("channelType", "dj"));
        // Waits for the player's drama request before reading backend state, so the unlocked set
        // is read after the player has loaded the drama.
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/video/video")));
        phone.run(1000);
        Backend.User user = server.backend().user(yid);
        // Precondition: 501 must not be unlocked yet, or the checks after the tap would pass
        // without any unlock.
        assertFalse(user.unlocked.get("10012").contains(501));

        // The episode sheet in groups of 50: the last group, then its first episode.
        player.findViewById(R.id.bottom_view).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.ll_tv_count) != null));
        ViewGroup groups = (ViewGroup) phone.findView(R.id.ll_tv_count);
        // Eleven groups: 1 to 500 fill ten groups of 50, and 501 to 520 make the eleventh, so
        // index 10 is the last group.
        assertEquals(11, groups.getChildCount());
        View last = groups.getChildAt(10);
        assertEquals("501-520集", ((TextView) last.findViewById(R.id.tv_count)).getText().toString());
        last.performClick();
        RecyclerView episodes = (RecyclerView) phone.findView(R.id.rv_list_tv);
        // The list fills after the group tap, so the wait checks both that rows exist and that row
        // 0 is episode 501 before clicking it.
        assertTrue(phone.runUntil(5000, () -> episodes.getChildCount() > 0
                && "501".equals(((TextView) episodes.getChildAt(0).findViewById(R.id.tv_episode_num)).getText().toString())));
        episodes.getChildAt(0).performClick();

        assertTrue(phone.runUntil(5000, () -> server.backend().requests.contains("/video/unlock_report")));
        assertTrue(phone.runUntil(5000, () -> user.unlocked.get("10012").contains(501)));
        assertTrue(phone.runUntil(5000, () -> "第501集".equals(((TextView) player.findViewById(R.id.tv_num)).getText().toString())));
        // After the unlock the drama's set holds four entries, 501 among them.
        assertEquals(4, user.unlocked.get("10012").size());
    }
}
