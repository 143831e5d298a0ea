/*
 * Covers the withdraw screen's tiers for a tourist account whose backend record the tests set
 * directly. The first test checks the tier count and rates, withdraws tier "1", and follows the
 * withdraw button to a records screen that shows the one record. The second launches the whole app
 * as a returning user, expects it to open the withdraw screen by itself, withdraws there, and
 * checks that home is reached and stays on top. The server is shared by the class, with a new
 * process around each test.
 */
package com.dalnora.pack.fragment.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.withdraw.CashingRecordActivity;
import com.dalnora.pack.fragment.withdraw.WithDrawActivity;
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
import org.robolectric.annotation.Config;

import app.login.UserSession;
import common.PrefsStore;
import server.Backend;
import server.BackendServer;
import start.Phone;

/** The withdraw tab (WdFragment in WithDrawActivity): tiers, a tier "1" withdraw, and its record. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTierTest {

    private static BackendServer server;
    private final Phone phone = new Phone();
    /**
     * The backend's record for this account; tests set its counters and read its records and
     * balance.
     */
    private Backend.User user;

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
        user = server.backend().user(yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
    }

    @Test
    public void tierOneWithdrawLowersTheBalanceAndShowsInTheRecords() {
        // Enough episodes for tier "1" (3) and more than its 0.3 in the balance.
        user.episodesTotal = 3;
        user.cashBalance = 0.5;

        Activity withdraw = phone.start(new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class));
        RecyclerView tiers = withdraw.findViewById(R.id.grid_cashing);
        assertTrue(phone.runUntil(10000, () -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > 0));
        // Three tiers in the adapter; the rates below are read from laid-out rows.
        assertEquals(3, tiers.getAdapter().getItemCount());
        // Each tier shows its rate as a whole percentage: 1.0, 0.29 and 1.0.
        assertTrue(phone.runUntil(5000, () -> tiers.getChildCount() == 3));
        for (int i = 0; i < 3; i++) {
            TextView rate = tiers.getChildAt(i).findViewById(R.id.txt_cashing_item_title);
            // Whole percentages: 0.29 × 100 gives 29% at index 1, and 1.0 × 100 gives 100% at the
            // others.
            assertEquals(i == 1 ? "29%" : "100%", rate.getText().toString());
        }
        // startsWith leaves any text after the amount unchecked.
        assertTrue(((TextView) withdraw.findViewById(R.id.withdraw_balance_top_tv)).getText().toString()
                .startsWith("零钱余额：0.5"));

        // The first tier ("1") is selected; withdrawing pays it out at once.
        withdraw.findViewById(R.id.rl_cashing).performClick();
        // A record on the backend user marks the withdraw as done.
        assertTrue(phone.runUntil(10000, () -> user.records.size() == 1));
        assertEquals(0.0, user.cashBalance, 1e-9);
        // The tier is marked as used, so it cannot be drawn again.
        assertTrue(user.usedTiers.contains("1"));

        // A pause lets the screen handle the withdraw response before the records button is
        // clicked.
        phone.run(500);
        withdraw.findViewById(R.id.withdraw_record).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof CashingRecordActivity));
        RecyclerView records = phone.top().findViewById(R.id.reviewing_cashing_list);
        // The records screen loads its own list, which must hold the single withdraw.
        assertTrue(phone.runUntil(10000, () -> records.getAdapter().getItemCount() == 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aDueFirstWithdrawalOpensTheWithdrawScreenOnceFromHome() {
        // Three episodes make tier "1" due on the new user's 0.3.
        user.episodesTotal = 3;
        // Marks the device as past its first start and stores this account's yid, so the launch
        // starts as the returning user created in logIn.
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", user.yid);
        phone.launch();
        // A longer limit, because the whole launch must finish before the withdraw screen opens.
        assertTrue(phone.runUntil(30000, () -> phone.top() instanceof WithDrawActivity));

        // The screen's guide points at the withdraw button; a tap there withdraws the due tier.
        phone.run(1000);
        phone.tap(phone.top().findViewById(R.id.rl_cashing));
        assertTrue(phone.runUntil(10000, () -> user.records.size() == 1));
        phone.run(1000);
        // continue_iv appears after the withdraw, and tapping it leads back home.
        phone.tap(phone.findView(R.id.continue_iv));
        assertTrue(phone.runUntil(5000, () -> phone.top() instanceof HomeActivity));
        phone.run(2000);
        // Checking again after two more seconds shows home stays on top, so the withdraw screen is
        // not opened a second time.
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
