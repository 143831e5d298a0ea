/*
 * Runs a WeChat sign-in end to end: the phone sends WeChat's granted answer with an auth code to
 * the app, steps the main looper until a login event arrives, and then checks the session and the
 * user the backend replacement recorded. One backend serves the whole class. Each test starts and
 * ends with fresh process statics, and registers its own subscriber before sending the answer so
 * the event cannot be missed.
 */
package com.galteno.zmjc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.login.UserSession;
import event.LoginEvent;
import server.Backend;
import server.BackendServer;
import start.Phone;

/** WeChat login: WeChat's answer reaches WXEntryActivity, which signs in with the auth code. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static BackendServer server;
    private final Phone phone = new Phone();
    private final LoginEvents events = new LoginEvents();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Phone.stopServer();
    }

    @Before
    public void setUp() {
        // Clears the session and config statics that an earlier test class left behind, so the
        // login must happen here.
        Phone.newProcess();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        phone.close();
        // Resets again so that this test's signed-in session does not carry over into later tests.
        Phone.newProcess();
    }

    @Test
    public void weChatAuthCodeSignsInAWeChatUser() {
        phone.answerWeChatLogin("code-wx-entry");

        // Returns false after 10 s without a login event, which fails the assertion instead of
        // hanging.
        assertTrue(phone.runUntil(10000, () -> !events.types.isEmpty()));
        assertEquals(1, (int) events.types.get(0));
        assertTrue(UserSession.getInstance().isUserLogin());
        // Looks up the server's record by the session's yid, tying the client session to the
        // backend account.
        Backend.User user = server.backend().user(UserSession.yid);
        assertEquals("code-wx-entry", user.wechat);
        assertFalse(user.tourist);
        assertEquals(user.userId, UserSession.getInstance().getUserId());
    }

    /** Hears the app's login events. */
    public static class LoginEvents {
        /**
         * Event types in arrival order; only the first is checked.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            types.add(event.type);
        }
    }
}
