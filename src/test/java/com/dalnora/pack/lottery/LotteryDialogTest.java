/*
 * Robolectric tests that drive the lottery wheel dialog, with a fresh local BackendServer for each
 * test whose base URL is placed in the system property named by RetrofitHttpManager. The first
 * test fixes the stop position and advances the wheel one frame at a time by drawing on a canvas
 * and moving the main looper on 50 ms. The second test clicks start and lets the server choose and
 * pay the prize. wheelDialog fills the static LotteryData.lotteryInfos list, so tearDown has to
 * empty it before the next test runs.
 */
package com.dalnora.pack.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.galteno.zmjc.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.login.UserSession;
import server.BackendServer;

/** The lottery wheel (LotteryViewDialog): once started it spins round the ring, stops on the prize and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryDialogTest {

    /**
     * Eight prize entries, and only the lottery_type 0 entries carry a show_reward amount; the
     * test checks that the drawn wheel holds nine cards, one more than these entries.
     */
    private static final String PRIZES = "[{\"id\":\"p0\",\"lottery_type\":0,\"show_reward\":\"0.5\"},"
            + "{\"id\":\"p1\",\"lottery_type\":1},{\"id\":\"p2\",\"lottery_type\":0,\"show_reward\":\"1\"},"
            + "{\"id\":\"p3\",\"lottery_type\":2},{\"id\":\"p4\",\"lottery_type\":0,\"show_reward\":\"0.1\"},"
            + "{\"id\":\"p5\",\"lottery_type\":3},{\"id\":\"p6\",\"lottery_type\":0,\"show_reward\":\"0.2\"},"
            + "{\"id\":\"p7\",\"lottery_type\":4}]";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        // wheelDialog appends with addAll, so without this clear the second test would see 16
        // prize entries instead of 8.
        CookieUtils.removeCookie("yid");
        LotteryData.lotteryInfos.clear();
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void startedWheelSpinsRoundTheRingAndStopsOnThePrize() {
        LotteryViewDialog dialog = wheelDialog();
        LotteryDialogView wheel = dialog.findViewById(R.id.lotteryview);
        // The bitmap is viewSize by viewSize, so the canvas is as large as the square view it is
        // drawn from.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.viewSize, wheel.viewSize, Bitmap.Config.ARGB_8888));
        // This first draw happens before the size checks because both card lists are only asserted
        // after the wheel has been drawn once.
        wheel.draw(canvas);
        assertEquals(9, wheel.luckConfigs.size());
        assertEquals(9, wheel.cardRects.size());

        // Ring position 5 is the bottom-middle card (grid index 7).
        wheel.setmLuckNum(5);
        wheel.startLottery();
        int steps = 0;
        // innerDone becomes true on the frame after the stop; with luck number 5 that is 18 + 5 +
        // 1 = 24 passes, well below the safety cap of 100.
        while (!wheel.innerDone && steps < 100) {
            wheel.draw(canvas);
            // Each pass draws one frame and then moves the main looper 50 ms, so the wheel's timed
            // steps advance in fixed amounts.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            steps++;
        }
        // Two laps and five more steps, then the frame that ends the run.
        assertEquals(18 + 5 + 1, steps);
        assertTrue(wheel.shouldHighlight(7));
        // finished is still false at this point, because the prize has not been shown yet.
        assertFalse(wheel.finished);

        // Redrawn after it stopped and before the prize shows, the wheel does not spin again.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        wheel.draw(canvas);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        wheel.draw(canvas);
        // innerCardCount staying at 0 through the two extra frames is how the test sees that no
        // second run started.
        assertEquals(0, wheel.innerCardCount);
        assertFalse(wheel.finished);

        // Two more seconds let the delayed prize display run, which sets finished and shows an
        // AlertDialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(wheel.finished);
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize instanceof AlertDialog);
        assertTrue(prize.isShowing());
    }

    @Test
    public void takingTheCashPrizeTheServerPaidClosesTheWheel() throws Exception {
        // The tourist login is called on the backend directly, not over HTTP, and the returned yid
        // becomes the session user for the app's requests.
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
        LotteryViewDialog dialog = wheelDialog();
        LotteryDialogView wheel = dialog.findViewById(R.id.lotteryview);
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.viewSize, wheel.viewSize, Bitmap.Config.ARGB_8888));
        // The balance is read before the spin so the payout can be worked out as a difference
        // afterwards.
        double before = server.backend().user(yid).cashBalance;

        dialog.findViewById(R.id.lucky_img).performClick();
        // The loop is bounded by wall-clock time and sleeps 10 ms on each pass, because the server
        // replies outside the looper the test drives.
        for (long end = System.currentTimeMillis() + 10000; !wheel.finished; Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            wheel.draw(canvas);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        AlertDialog prize = (AlertDialog) ShadowDialog.getLatestDialog();
        // BigDecimal subtraction of the two doubles avoids binary leftovers such as
        // 0.30000000000000004, so toPlainString matches the amount shown with "元".
        BigDecimal paid = BigDecimal.valueOf(server.backend().user(yid).cashBalance)
                .subtract(BigDecimal.valueOf(before));
        assertTrue(paid.signum() > 0);
        assertEquals(paid.toPlainString() + "元", ((TextView) prize.findViewById(android.R.id.message)).getText().toString());

        // Accepting the cash prize closes both the prize dialog and the wheel dialog.
        prize.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prize.isShowing());
        assertFalse(dialog.isShowing());
    }

    private static LotteryViewDialog wheelDialog() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate; an AppCompatActivity without an AppCompat
        // theme fails when its content is built.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<LotteryInfoEntity> prizes = new Gson().fromJson(PRIZES, new TypeToken<List<LotteryInfoEntity>>() {
        }.getType());
        // The prizes go into the shared list before the dialog is built and shown.
        LotteryData.lotteryInfos.addAll(prizes);
        LotteryViewDialog dialog = new LotteryViewDialog(activity, "task1", "read", "30", "5");
        dialog.show();
        // Idling runs the work posted during show before the caller looks up views in the dialog.
        ShadowLooper.idleMainLooper();
        return dialog;
    }
}
