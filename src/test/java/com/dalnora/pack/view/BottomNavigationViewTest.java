/*
 * Builds the home tab bar in a themed activity and checks that it has four tabs, how page keys map
 * to tab positions, and that a tab click reaches the listener and moves the selected state.
 */
package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.galteno.zmjc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home screen's tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavigationViewTest {

    @Test
    public void homeTabBarMapsPageKeysAndReportsTabClicks() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        BottomNavigationView tabs = new BottomNavigationView(activity, null);

        assertEquals(4, tabs.getChildCount());
        // The find and video page keys both map to position 0.
        assertEquals(0, tabs.getPositionByKey("key_find_page"));
        assertEquals(0, tabs.getPositionByKey("key_video_page"));
        assertEquals(1, tabs.getPositionByKey("key_book_city_page"));
        assertEquals(2, tabs.getPositionByKey("key_money_page"));
        assertEquals(3, tabs.getPositionByKey("key_withdraw_page"));

        // A one-element array lets the lambda record the clicked position.
        int[] clicked = {-1};
        tabs.setOnItemClickListener(position -> clicked[0] = position);
        // Clicking the third child must report position 2, mark that tab selected and clear tab
        // 0's selection.
        tabs.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(2, tabs.getPositionByKey("key_unknown_page"));
    }
}
