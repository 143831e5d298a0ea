package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.login.UserSession;
import server.Backend;
import server.BackendServer;
import start.Phone;

/** The player's reward ring (RoundView): the lap that completes a round offers the round's reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardRingTest {

    private BackendServer server;
    private final Phone phone = new Phone();
    private Backend.User user;

    @Before
    public void logIn() throws Exception {
        server = Phone.startServer();
        Phone.newProcess();
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        user = server.backend().user(yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
        Phone.stopServer();
    }

    @Test
    public void theRoundsLastLapOffersItsRewardAndOnlyTakingPaysWhatItShows() {
        // Two of the round's three laps (time_round) are done.
        user.currentCircleCount = 2;
        double balance = user.cashBalance;
        // The user info (with the ring's parameter_conf) comes first, as the launcher fetches it before Home.
        UserSession.getInstance().updateUserInfo(null);
        assertTrue(phone.runUntil(10000, () -> UserSession.getInstance().requestDone));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DPPlayVideoKS2Activity.class)
                .putExtra("dramaId", "10001").putExtra("channelType", "dj"));
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/video/video")));
        phone.run(500);

        // The lap (round_time1, 30 s) runs out while the episode plays, and the ring reports it.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(phone.runUntil(10000, () -> phone.findView(R.id.only_tv) != null));
        assertEquals("2", ((TextView) phone.findView(R.id.cash_tv)).getText().toString());
        assertEquals("只领取1元", ((TextView) phone.findView(R.id.only_tv)).getText().toString());
        // The next round starts again at its first lap.
        assertEquals(0, user.currentCircleCount);

        phone.tap(phone.findView(R.id.only_tv));
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/video/circle_submit")));
        assertEquals(balance + 1, user.cashBalance, 1e-9);
    }
}
