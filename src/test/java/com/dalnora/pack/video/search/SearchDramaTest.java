/*
 * Search test built on the Phone helper, with one server shared by the whole class. Before each
 * test, Phone.newProcess runs and then a tourist is logged in on the backend. After each test the
 * app is closed and newProcess runs again. The test types part of a title, taps search, waits for
 * exactly one result, then taps play and expects the player on top with the drama id while the
 * search screen finishes.
 */
package com.dalnora.pack.video.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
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

import app.login.UserSession;
import server.BackendServer;
import start.Phone;

/** Search (SearchActivity): part of a title finds the drama through video/search, and opening it starts the player. */
@RunWith(RobolectricTestRunner.class)
public class SearchDramaTest {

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
    public void logIn() {
        Phone.newProcess();
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        UserSession.getInstance().setYid(yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
    }

    @Test
    public void partOfATitleFindsTheDramaAndOpensThePlayer() {
        Activity search = phone.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) search.findViewById(R.id.edit_query)).setText("十八");
        search.findViewById(R.id.iv_search).performClick();

        RecyclerView results = search.findViewById(R.id.serch_result_list);
        // The test waits both for the adapter count and for a laid-out child, because
        // getChildAt(0) is read right after.
        assertTrue(phone.runUntil(10000, () -> results.getAdapter().getItemCount() > 0 && results.getChildCount() > 0));
        assertTrue(server.backend().requests.contains("/video/search"));
        assertEquals(1, results.getAdapter().getItemCount());
        TextView title = results.getChildAt(0).findViewById(R.id.video_title);
        assertEquals("重返十八岁", title.getText().toString());

        results.getChildAt(0).findViewById(R.id.btn_video_now).performClick();
        assertTrue(phone.runUntil(10000, () -> phone.top() instanceof DPPlayVideoKS2Activity));
        // The player must receive the found drama's id, 10001, as the dramaId extra, and the
        // search screen must finish.
        assertEquals("10001", phone.top().getIntent().getStringExtra("dramaId"));
        assertTrue(search.isFinishing());
    }
}
