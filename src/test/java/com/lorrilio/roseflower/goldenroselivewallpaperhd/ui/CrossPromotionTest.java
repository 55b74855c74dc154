/*
 * Robolectric tests of MainActivity's cross-promotion flow. They cover when a sync is started,
 * using a local HttpServer on sync_url's port, and what the back-press dialog lists and does with
 * each button. They also cover the alert shown when offline or uncached, and the reset of the sync
 * time when the cached list is empty. Preferences are seeded directly in the file that PrefsHelper
 * uses.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import util.ConnectivityUtil;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    Context ctx = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = ctx.getSharedPreferences("nagole_preferences", 0);
    /**
     * The server binds the port named in sync_url, and the app image URLs point at the same port.
     */
    int port = Uri.parse(ctx.getString(R.string.sync_url)).getPort();
    String json = "{\"CrossPromotion\":{\"CrossApps\":["
            + "{\"crosslabel\":\"One\",\"crosspackage\":\"p.one\",\"crossImage\":\"http://localhost:" + port + "/1.png\"},"
            + "{\"crosslabel\":\"Two\",\"crosspackage\":\"p.two\",\"crossImage\":\"http://localhost:" + port + "/2.png\"}]}}";

    @Before
    public void reset() {
        // The field is static and never cleared by the app, and a set value keeps another sync
        // from starting, so each test begins with it null.
        ConnectivityUtil.syncThread = null;
    }

    /**
     * Optionally seeds the cache with a sync time syncedAgo ms in the past, then runs MainActivity
     * to resumed.
     */
    MainActivity start(String cached, long syncedAgo) {
        if (cached != null)
            prefs.edit().putString(PrefsHelper.KEY_RESPONSE_JSON, cached)
                    .putLong("prev_sync_time", System.currentTimeMillis() - syncedAgo).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void syncsWhenDueOnly() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Counts each request to /promotion.json and answers 200 with the json body.
        server.createContext("/promotion.json", x -> {
            hits.incrementAndGet();
            byte[] b = json.getBytes("UTF-8");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        try {
            long before = System.currentTimeMillis();
            start(null, 0);
            // Waits up to 15 s for the sync thread to finish before reading the cache.
            ConnectivityUtil.syncThread.join(15000);
            assertEquals(json, PrefsHelper.getResponseJson(ctx));
            // The stored sync time must come from this run.
            assertTrue(prefs.getLong("prev_sync_time", 0) >= before);
            ConnectivityUtil.syncThread = null;
            // A cache synced 3,600,000 ms (one hour) ago must not start a sync: the thread stays
            // null and the server saw only the first request.
            start(json, 3600_000);
            assertNull(ConnectivityUtil.syncThread);
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backShowsAppsAndButtonsWork() {
        MainActivity a = start(json, 0);
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.crossRecycler);
        // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 720 by 1000 px,
        // enough room to lay out both rows.
        rv.measure(720 | 1 << 30, 1000 | 1 << 30);
        rv.layout(0, 0, 720, 1000);
        // One row per app in the cached json, in order.
        assertEquals(2, rv.getChildCount());
        assertEquals("One", ((TextView) rv.getChildAt(0).findViewById(R.id.txtCrossApp)).getText().toString());
        assertEquals("Two", ((TextView) rv.getChildAt(1).findViewById(R.id.txtCrossApp)).getText().toString());
        // Tapping the second row opens the store's market link for p.two.
        rv.getChildAt(1).performClick();
        assertEquals("market://details?id=p.two", shadowOf(a).getNextStartedActivity().getDataString());

        // checkActivities makes starting an intent that no activity resolves fail; only the web
        // store link is given a resolver here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "browser";
        ri.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), ri);
        // The rate button must open the web store page for this app and close the dialog.
        d.findViewById(R.id.rateBtn).performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(d.isShowing());

        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps the activity.
        d.findViewById(R.id.cancelBtn).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        // Exit finishes the activity.
        d.findViewById(R.id.exitBtn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineOrUncachedShowsAlert() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = cm.getActiveNetworkInfo(), off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // The activity starts offline with nothing cached.
        shadowOf(cm).setActiveNetworkInfo(off);
        MainActivity a = start(null, 0);
        shadowOf(cm).setActiveNetworkInfo(on);
        // Back online but still uncached, back shows the plain rating alert.
        a.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Rate Us", shadowOf(first).getTitle());
        prefs.edit().putString(PrefsHelper.KEY_RESPONSE_JSON, json).commit();
        shadowOf(cm).setActiveNetworkInfo(off);
        // Cached but offline, back shows a new AlertDialog rather than the previous one.
        a.onBackPressed();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void noAppsResetsSyncTime() {
        // The cache holds an empty app list.
        MainActivity a = start("{\"CrossPromotion\":{\"CrossApps\":[]}}", 0);
        a.onBackPressed();
        // The back press must store 0 as prev_sync_time in place of the recent time.
        assertEquals(0, prefs.getLong("prev_sync_time", -1));
    }
}
