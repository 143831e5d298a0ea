package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galteno.zmjc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.UserSession;
import common.PrefsStore;
import server.BackendServer;
import start.Phone;

/** The launcher: privacy consent, login and the gate to the home screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private BackendServer server;
    private final Phone phone = new Phone();

    /** Each test has its own backend replacement, since some change its settings. */
    @Before
    public void newProcess() throws Exception {
        server = Phone.startServer();
        Phone.newProcess();
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
        Phone.stopServer();
    }

    @Test
    public void firstLaunchAsksConsentThenLogsInAndOpensTheFeedPage() {
        Activity welcome = phone.launch();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.dialog_ok) != null));
        phone.tap(phone.findView(R.id.dialog_ok));

        // The local config is not in review, so a new user is asked to log in with WeChat.
        assertTrue(phone.runUntil(20000, () -> phone.findView(R.id.ib_wx_login_btn) != null));
        phone.tap(phone.findView(R.id.check_box));
        phone.tap(phone.findView(R.id.ib_wx_login_btn));
        phone.answerWeChatLogin("code-first-launch");

        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity));
        assertTrue(welcome.isFinishing());
        assertEquals(0, ((ViewPager2) phone.top().findViewById(R.id.view_pager)).getCurrentItem());
        // The feed plays the first drama of the server's catalogue.
        assertTrue(phone.runUntil(10000, () -> phone.findText("《重返十八岁》") != null));
        // The new user's red packet shows what the server credited at sign-up.
        assertTrue(phone.runUntil(5000, () -> phone.windows().stream().map(w -> (TextView) w.findViewById(R.id.money_tv))
                .anyMatch(money -> money != null && "+0.30".equals(money.getText().toString()))));
    }

    @Test
    public void aServerInReviewLogsANewUserInAsATourist() {
        server.backend().settings.addProperty("forbid_red_envelope", true);
        phone.launch();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.dialog_ok) != null));
        phone.tap(phone.findView(R.id.dialog_ok));

        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity));
        assertTrue(server.backend().requests.contains("/login/tourists_submit"));
        assertTrue(UserSession.getInstance().isTourist());
        assertNull(phone.findView(R.id.ib_wx_login_btn));
    }

    @Test
    public void aReturningLaunchShowsTheSplashAdThenHome() {
        returningDeviceWithTheServersConfig();
        phone.launch();

        assertTrue(phone.runUntil(10000, () -> phone.findText("广告") != null));
        assertTrue(phone.top() instanceof WelcomeActivity);
        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity));
    }

    @Test
    public void theServersNoticeShowsOnHomeForItsTime() {
        server.backend().settings.addProperty("notice_content", "今晚22点停服维护");
        server.backend().settings.addProperty("notice_delay", 2);
        returningDeviceWithTheServersConfig();
        phone.launch();

        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity && phone.findText("今晚22点停服维护") != null));
        assertTrue(phone.runUntil(5000, () -> phone.findText("今晚22点停服维护") == null));
    }

    /**
     * A device that consented and logged in before. The start-up config that a returning launch asks for (the
     * application asks before the test can mark the device as returning) is taken as BaseApplication takes it.
     */
    private void returningDeviceWithTheServersConfig() {
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", yid);
        ((BaseApplication) RuntimeEnvironment.getApplication()).requestConfig(null);
        assertTrue(phone.runUntil(10000, () -> BaseApplication.configResult != null));
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        Activity welcome = phone.launch();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.dialog_cancel) != null));
        phone.tap(phone.findView(R.id.dialog_cancel));

        assertTrue(welcome.isFinishing());
        assertNull(phone.top());
        assertTrue(PrefsStore.getBoolean("is_first_enter", true));
    }

    @Test
    public void bannedAccountGetsTheBanDialog() {
        // A device that consented and logged in before, whose account the server has since banned.
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        server.backend().user(yid).banned = true;
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", yid);

        phone.launch();

        assertTrue(phone.runUntil(20000, () -> phone.findText("账号已被封禁") != null));
        assertTrue(phone.top() instanceof WelcomeActivity);
    }
}
