/*
 * Drives a returning user's settings screen, reached by tapping the withdraw screen's settings
 * button. It checks that each switch lands where it is read: the barrage switch in local prefs and
 * the player's barrage view, and the recommendation switch on the backend user and the client
 * session. It also checks that the customer service entry opens the chat, and that logout clears
 * the session and opens the welcome screen exactly once. Two tests start the barrage and
 * personalized screens directly. Every test begins in openSettings with a new process and account.
 */
package com.dalnora.pack.fragment.withdraw.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.fragment.withdraw.WithDrawActivity;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.login.UserSession;
import common.PrefsStore;
import server.Backend;
import server.BackendServer;
import start.Phone;

/**
 * The settings screen (PersonalSettingsActivity, opened from the withdraw screen's settings button) of a returning
 * user: the barrage switch the player reads, the recommendation switch the server keeps, the customer service chat
 * (the server offers it: customer_service_mode 1) and logging out; the barrage and recommendation screens of their
 * own.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static BackendServer server;
    private final Phone phone = new Phone();
    private Backend.User user;
    /**
     * Kept so the logout test can check that the screen below settings is finished as well.
     */
    private Activity withdraw;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.startServer();
        // Set once for the class, before openSettings starts any screen.
        server.backend().settings.addProperty("customer_service_mode", 1);
    }

    @AfterClass
    public static void stopServer() {
        Phone.stopServer();
    }

    /** A device that consented and logged in before; the withdraw screen is open and its settings button tapped. */
    @Before
    public void openSettings() {
        Phone.newProcess();
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        user = server.backend().user(yid);
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", yid);

        withdraw = phone.start(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class));
        // Requiring the info request as well as the view means the tap comes after the withdraw
        // screen has sent its data request.
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/behaviors/info")
                && withdraw.findViewById(R.id.withdraw_set) != null));
        phone.run(300);
        phone.tap(withdraw.findViewById(R.id.withdraw_set));
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof PersonalSettingsActivity));
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
    }

    @Test
    public void barrageSwitchShowsOrHidesThePlayersBarrage() {
        phone.tap(phone.findView(R.id.checkbox_icon));
        // The default is true, so false can only come from a stored value written by the tap.
        assertFalse(PrefsStore.getBoolean("BARRAGE_SWITCH", true));
        // A new player is opened after each change, so the switch is read when the player starts.
        assertEquals(View.GONE, openPlayer().findViewById(R.id.barrage_view).getVisibility());

        phone.top().onBackPressed();
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof PersonalSettingsActivity));
        phone.tap(phone.findView(R.id.checkbox_icon));
        // The default is false here, so true proves the second tap stored the switch back on.
        assertTrue(PrefsStore.getBoolean("BARRAGE_SWITCH", false));
        assertEquals(View.VISIBLE, openPlayer().findViewById(R.id.barrage_view).getVisibility());
    }

    private Activity openPlayer() {
        // The request log's size is noted first, so the wait below matches only a /video/video
        // request made by this player, not one made earlier.
        int before = server.backend().requests.size();
        Activity player = phone.start(new Intent(RuntimeEnvironment.getApplication(), DPPlayVideoKS2Activity.class)
                .putExtra("dramaId", "10001").putExtra("channelType", "dj"));
        assertTrue(phone.runUntil(10000, () -> server.backend().requests.subList(before,
                server.backend().requests.size()).contains("/video/video")));
        return player;
    }

    @Test
    public void recommendationSwitchIsKeptByTheServer() {
        // A new account starts with recommendations on.
        assertEquals(1, user.recoSwitch);
        phone.tap(phone.findView(R.id.checkbox_icon2));
        assertTrue(phone.runUntil(5000, () -> user.recoSwitch == 0));
        // The client session must follow the backend, not only the backend's record.
        assertEquals(0, UserSession.getInstance().recoSwitch);

        phone.tap(phone.findView(R.id.checkbox_icon2));
        assertTrue(phone.runUntil(5000, () -> user.recoSwitch == 1));
    }

    @Test
    public void customerServiceOpensTheChatWhenTheServerOffersIt() {
        // The app config must have been requested, since that is how the server's
        // customer_service_mode reaches the app.
        assertTrue(server.backend().requests.contains("/video/app_config"));
        phone.tap(phone.findView(R.id.item_customer_service));
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof MQConversationActivity));
    }

    @Test
    public void barrageScreenSwitchesTheBarrage() {
        // Makes Robolectric check that started activities are declared in the manifest, so an
        // undeclared screen fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BarrageActivity.Launcher.startActivity(phone.top());
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof BarrageActivity));
        phone.run(300);
        phone.tap(phone.findView(R.id.checkbox_icon));
        assertFalse(PrefsStore.getBoolean("BARRAGE_SWITCH", true));
    }

    @Test
    public void personalizedScreenSwitchesTheRecommendationOnTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PersonalizedActivity.Companion.startActivity(phone.top());
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof PersonalizedActivity));
        phone.run(300);
        phone.tap(phone.findView(R.id.checkbox_icon));
        assertTrue(phone.runUntil(5000, () -> user.recoSwitch == 0));
    }

    @Test
    public void logoutClearsTheSessionFinishesTheScreensAndOpensTheWelcomeScreenOnce() {
        Activity settings = phone.top();
        List<Activity> welcomes = new ArrayList<>();
        // Registered before logout, so every activity created from then on passes through the
        // callback.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(welcomes));

        // The button is at the foot of the list, below the screen's edge.
        settings.findViewById(R.id.tv_logout).performClick();
        assertFalse(UserSession.getInstance().isUserLogin());
        // The stored yid is gone, so the next start does not log the account back in.
        assertEquals("", PrefsStore.getString("key_user_account_yid", ""));

        phone.run(1000);
        assertTrue(withdraw.isFinishing());
        assertTrue(settings.isFinishing());
        // Exactly one welcome screen: a second launch from the logout path would make this 2.
        assertEquals(1, welcomes.size());
        assertTrue(phone.top() instanceof WelcomeActivity);
    }

    /** Collects the welcome screens the app creates. */
    private static final class Created implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> welcomes;

        Created(List<Activity> welcomes) {
            this.welcomes = welcomes;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Every other activity is ignored, and the other callbacks are empty because only
            // creations are counted.
            if (activity instanceof WelcomeActivity) {
                welcomes.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
