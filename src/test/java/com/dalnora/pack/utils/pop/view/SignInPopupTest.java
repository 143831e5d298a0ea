/*
 * One Robolectric test, with no server, that parses a fixed sign-in reply through Gson into
 * SignBean and hands its list, day count and signed flag to Pop7dayView. The window is then
 * measured and laid out so the RecyclerView binds its rows. The test checks the row texts and that
 * the claim button calls onDrawReward.
 */
package com.dalnora.pack.utils.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.bean.SignBean;
import com.galteno.zmjc.R;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The 7-day sign-in popup of the Task and Theater tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInPopupTest {

    /**
     * Seven days in all: the user has signed in on 2 days and not yet today, with amounts of 0.1
     * to 0.6 and 2.0 on day seven.
     */
    private static final String SIGN_INFO = "{\"code\":1,\"data\":{\"is_sign_in\":false,\"sign_in_days\":2,"
            + "\"sign_in_list\":[{\"id\":\"1\",\"sign_in_days\":1,\"amount\":0.1},{\"id\":\"2\",\"sign_in_days\":2,\"amount\":0.2},"
            + "{\"id\":\"3\",\"sign_in_days\":3,\"amount\":0.3},{\"id\":\"4\",\"sign_in_days\":4,\"amount\":0.4},"
            + "{\"id\":\"5\",\"sign_in_days\":5,\"amount\":0.5},{\"id\":\"6\",\"sign_in_days\":6,\"amount\":0.6},"
            + "{\"id\":\"7\",\"sign_in_days\":7,\"amount\":2.0}]}}";

    @Test
    public void sevenDaySignInListsTheDaysAndReportsTheClaim() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        SignBean.DataDTO data = new Gson().fromJson(SIGN_INFO, SignBean.class).getData();
        // A one-element array lets the anonymous callback record the claim, because a captured
        // local variable cannot be reassigned.
        boolean[] claimed = {false};

        BasePopupView popup = new XPopup.Builder(activity).asCustom(new Pop7dayView(activity, data.getSign_in_list(),
                data.getSign_in_days(), data.isIs_sign_in(), new Pop7dayView.Pop7dayCallback() {
                    @Override
                    public void onDrawReward() {
                        claimed[0] = true;
                    }

                    @Override
                    public void onDismiss() {
                    }
                })).show();
        View decor = activity.getWindow().getDecorView();
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildAt would return null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        RecyclerView days = popup.getPopupImplView().findViewById(R.id.recycler_main);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("第1天", ((TextView) days.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        // Day 2 falls within the two signed-in days, so it shows the claimed text instead of an
        // amount.
        assertEquals("已领取", ((TextView) days.getChildAt(1).findViewById(R.id.text_moeny)).getText().toString());
        // Day 3 is not yet signed in, and its 0.3 is shown with two decimals.
        assertEquals("0.30", ((TextView) days.getChildAt(2).findViewById(R.id.text_moeny)).getText().toString());

        // The callback runs within the click itself, since the flag is asserted with no looper
        // idling in between.
        popup.getPopupImplView().findViewById(R.id.button_lq).performClick();
        assertTrue(claimed[0]);
    }
}
