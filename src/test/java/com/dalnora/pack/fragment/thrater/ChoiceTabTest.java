/*
 * Checks the choice tab's first load against a backend server of its own. It hosts the fragment in
 * a bare, themed AppCompatActivity and waits for rows beyond the banner. It then verifies a single
 * catalogue request, four dramas, and the first drama's title. The server address reaches the app
 * through a system property that is set before the fragment loads and cleared on teardown.
 */
package com.dalnora.pack.fragment.thrater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.galteno.zmjc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The two-column choice tab (TabFragment): it opens on the first page of the catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceTabTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitHttpManager.LOCAL_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void choiceTabShowsTheFirstPageOfTheCatalogue() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme must be in place before setup inflates any views.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabFragment.newInstance("精选")).commitNow();
        RecyclerView list = activity.findViewById(R.id.video_list);

        // Row 0 is the banner header; the page's dramas follow it.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Counting exact matches, rather than using contains, catches the first page being fetched
        // twice.
        assertEquals(1, server.backend().requests.stream().filter("/video/choice_skits"::equals).count());
        // One banner row plus the 4 dramas of the first page makes 5.
        assertEquals(1 + 4, list.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = list.getAdapter();
        // Position 1, not 0, because row 0 is the banner and has its own view type.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(first, 1);
        TextView firstTitle = first.itemView.findViewById(R.id.choice_title);
        assertEquals("重返十八岁", firstTitle.getText().toString());
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed on entry. Each pass idles the main looper and then sleeps 10 ms so
        // background threads can deliver the response.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle runs anything posted by the callback that satisfied the condition.
        ShadowLooper.idleMainLooper();
    }
}
