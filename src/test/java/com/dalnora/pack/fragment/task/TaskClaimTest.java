/*
 * Checks that claiming a finished day task on the task screen adds its reward to the backend
 * user's cash balance. The test edits the backend's User record directly to make the first task
 * claimable, then opens TaskActivity. It taps the first row's claim button and then the
 * reward-only choice that appears, and compares balances once the task_reward request arrives. The
 * server is shared by the class, and each test starts in a new process with a new tourist account.
 */
package com.dalnora.pack.fragment.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

import java.time.LocalDate;

import app.login.UserSession;
import server.Backend;
import server.BackendServer;
import start.Phone;

/** The task tab (TaskFragment in TaskActivity): it lists the day tasks, and claiming a done one adds to the balance. */
@RunWith(RobolectricTestRunner.class)
public class TaskClaimTest {

    private static BackendServer server;
    private final Phone phone = new Phone();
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
        // Kept so the test can change the backend's record for this account directly and read it
        // back after the claim.
        user = server.backend().user(yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
    }

    @Test
    public void claimingADoneTaskAddsToTheBalance() {
        // Three episodes watched today: the first task ("观看3集短剧") is ready to claim.
        user.day = LocalDate.now(server.backend().clock);
        user.episodesToday = 3;
        // Captured first so the check is relative: a balance of 0.2 before must be 0.3 after.
        double before = user.cashBalance;

        TaskActivity activity = (TaskActivity) phone.start(
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class).putExtra("from", 1));
        RecyclerView tasks = activity.findViewById(R.id.recycler_fuli);
        // Waits for laid-out child views as well as adapter items, because the click below needs
        // getChildAt(0).
        assertTrue(phone.runUntil(10000, () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0
                && tasks.getChildCount() > 0));
        assertEquals(4, tasks.getAdapter().getItemCount());

        tasks.getChildAt(0).findViewById(R.id.btn_linqu).performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.text_only_reward) != null));
        View onlyReward = phone.findView(R.id.text_only_reward);
        assertEquals("只领取0.1元", ((android.widget.TextView) onlyReward).getText().toString());
        onlyReward.performClick();

        assertTrue(phone.runUntil(10000, () -> server.backend().requests.contains("/behaviors/task_reward")));
        phone.run(500);
        // The 1e-9 tolerance is needed because 0.1 has no exact double form: 0.2 + 0.1 gives
        // 0.30000000000000004, not 0.3.
        assertEquals(before + 0.1, user.cashBalance, 1e-9);
        // The claim must also be remembered for the day under the task's key, so the same task
        // cannot count as unclaimed again.
        assertTrue(user.claimedToday.contains("task:watch_episodes"));
    }
}
