/*
 * Launches the app as a returning device against the backend replacement and checks which popups
 * sit over the home screen and in what order. One server runs for the whole class and is shared by
 * both tests, while each test starts and ends in a fresh process so that prefs and session state
 * never carry over. Before launch, returningDevice creates the account on the server and marks the
 * device as past its first entry. Then shown finds a popup by its class among the top activity's
 * content children.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.utils.pop.view.PopLots1View;
import com.dalnora.pack.utils.pop.view.PopReboView;
import com.dalnora.pack.utils.pop.view.PopReboViewNewer;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.PrefsStore;
import server.BackendServer;
import start.Phone;

/** The popups over the home screen: the lot tube for a user with a draw chance, then the day's hot drama. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {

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
    public void newProcess() {
        Phone.newProcess();
    }

    @After
    public void closeApp() {
        phone.close();
        // Resetting after close as well as in @Before leaves no app state behind for the next test
        // class either.
        Phone.newProcess();
    }

    @Test
    public void aNewUserGetsTheNewcomersHotDrama() {
        // A new account has no draw chance yet, so no lot tube comes first.
        returningDevice();
        phone.launch();
        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity));

        View pop = shown(PopReboViewNewer.class);
        assertNotNull(pop);
        assertNull(shown(PopLots1View.class));
        // The title and the dramaId checked below come from the server's catalogue for a new
        // account.
        assertEquals("龙王归来", ((TextView) pop.findViewById(R.id.text_title)).getText().toString());
        pop.findViewById(R.id.button_go_look).performClick();
        assertTrue(phone.runUntil(10000, () -> phone.top() instanceof DPPlayVideoKS2Activity));
        assertEquals("10002", phone.top().getIntent().getStringExtra("dramaId"));
    }

    @Test
    public void aUserWithADrawChanceGetsTheLotTubeThenTheHotDrama() {
        // Three episodes watched today earned a draw.
        server.backend().user(returningDevice()).drawChance = 1;
        // With key_is_first false, this test expects PopReboView, not the newcomer's
        // PopReboViewNewer.
        PrefsStore.putBoolean("key_is_first", false);
        phone.launch();
        assertTrue(phone.runUntil(20000, () -> phone.top() instanceof HomeActivity));

        PopLots1View lots = (PopLots1View) shown(PopLots1View.class);
        assertNotNull(lots);
        assertNull(shown(PopReboView.class));
        // The hot drama is absent while the lot tube shows and appears only after dismissing it,
        // so the two popups are queued, not stacked.
        lots.dismiss();
        assertNotNull(shown(PopReboView.class));
    }

    /** A device that consented and logged in before, with a new account; returns its yid. */
    private static String returningDevice() {
        // Calls the backend's handler directly, without HTTP, so the account exists before the app
        // starts.
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", yid);
        return yid;
    }

    private View shown(Class<?> type) {
        // Looks only at direct children of the content view; a popup in another window or nested
        // deeper yields null.
        ViewGroup content = phone.top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return content.getChildAt(i);
            }
        }
        return null;
    }
}
