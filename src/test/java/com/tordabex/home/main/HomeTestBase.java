/*
 * Shared Robolectric setup for the home tests. It provides a BackendServer that HttpUtils reaches
 * through api.host, a launched MainActivity, and helpers that poll with the main looper idled so
 * that posted network results arrive.
 */
package com.tordabex.home.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.home.Utils.ModeUtils;
import com.tordabex.stub.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    static BackendServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is created only while the static field is still null, so the test classes
        // that share the field reuse one server.
        if (server == null) {
            server = new BackendServer();
        }
        // HttpUtils swaps its HOST prefix for this value, so every request reaches the local
        // server.
        System.setProperty("api.host", server.getHost());
    }

    @After
    public void tearDown() {
        // This requires launch to have run in the test; the mode flags and api.host are static and
        // would otherwise carry over into the next test.
        controller.pause().stop().destroy();
        ModeUtils.setAuditMode(false);
        ModeUtils.setTranslateStatus(0);
        ModeUtils.setCanEnterTool(false);
        System.setProperty("api.host", server.getHost());
    }

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for up to 10 s, idling the main looper on each round so that
        // HttpCallback's posted results are delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(10000000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    static View item(RecyclerView rv, int position) {
        // Scrolling and idling first makes sure the row is bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
