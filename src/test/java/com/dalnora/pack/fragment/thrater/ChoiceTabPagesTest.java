/*
 * Hosts the choice tab fragment in a bare AppCompatActivity and checks its paging. The list starts
 * with a banner row and one page of dramas, and reaching its end requests and appends the next
 * page, also when the first end is reached while offline. A third test taps the banner and checks
 * that the player opens on the expected drama. openTab waits for the first page before each test,
 * and close destroys the activity and the process, so every test sees a freshly loaded tab.
 */
package com.dalnora.pack.fragment.thrater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.galteno.zmjc.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import start.Phone;

/** The two-column choice tab (TabFragment): the end of the list brings the next page after it, the banner the hot dramas. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTabPagesTest {

    private final Phone phone = new Phone();
    private ActivityController<AppCompatActivity> controller;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept, because these tests read only the list and the top
        // activity.
        Phone.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Phone.stopServer();
    }

    @Before
    public void openTab() {
        Phone.newProcess();
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need an AppCompat theme when they
        // are inflated.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabFragment.newInstance("精选")).commitNow();
        list = activity.findViewById(R.id.video_list);
        assertTrue(phone.runUntil(10000, () -> list.getAdapter().getItemCount() > 1));
        // A short run after the first page lets the list lay out its rows before the tests scroll
        // or tap.
        phone.run(300);
    }

    @After
    public void close() {
        phone.close();
        controller.pause().stop().destroy();
        Phone.newProcess();
    }

    @Test
    public void theEndOfTheListAddsTheSecondPageAfterTheFirst() {
        // Row 0 is the banner; the catalogue's 12 dramas come 4 a page.
        assertEquals(1 + 4, list.getAdapter().getItemCount());
        scrollToTheEnd();

        assertTrue(phone.runUntil(10000, () -> list.getAdapter().getItemCount() > 1 + 4));
        // One more page gives 1 banner + 4 + 4 = 9 rows. Position 1 still holds page one's first
        // drama and position 8 holds page two's last, which shows the page was appended rather
        // than replacing the first.
        assertEquals(1 + 8, list.getAdapter().getItemCount());
        assertEquals("重返十八岁", title(1));
        assertEquals("都市最强赘婿", title(8));
    }

    @Test
    public void theEndOfTheListReachedOfflineStillAddsTheSecondPageOnceOnline() {
        ConnectivityManager network = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the online state can be restored later. Setting null makes the connectivity
        // manager report no active network.
        NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        scrollToTheEnd();
        phone.run(500);
        // Still 1 + 4 rows: reaching the end offline added nothing.
        assertEquals(1 + 4, list.getAdapter().getItemCount());

        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        // Scrolling again once online fires the end-of-list check again, and that check must now
        // load page two.
        scrollToTheEnd();
        assertTrue(phone.runUntil(10000, () -> list.getAdapter().getItemCount() > 1 + 4));
        assertEquals("都市最强赘婿", title(8));
    }

    /** A fling to the end of the list, coming to rest there. */
    private void scrollToTheEnd() {
        // A distance larger than the list's content, so the scroll stops at the end.
        list.scrollBy(0, 100000);
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        // The idle state is delivered by hand to the first listener in RecyclerView's private
        // mScrollListeners list. The test depends on that field name and on the tab's paging
        // listener being first.
        listeners.get(0).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void theBannerShowsTheHotDramas() {
        // The first hot drama is on the banner; a tap opens it.
        phone.tap(list.findViewById(R.id.video_banner));
        assertTrue(phone.runUntil(10000, () -> phone.top() instanceof DPPlayVideoKS2Activity));
        // The drama id the banner's first hot drama must carry to the player.
        assertEquals("10002", phone.top().getIntent().getStringExtra("dramaId"));
    }

    private String title(int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder reads any position, whether or not that row is currently
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.choice_title)).getText().toString();
    }
}
