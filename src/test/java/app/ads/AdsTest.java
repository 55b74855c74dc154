/*
 * Robolectric tests of the app's ad handling: the banner container on MainActivity, the
 * interstitial reload cycle, and the dispatch rules of AdListenerBridge, MultiTaskRunnable and
 * TaskRunnable. The last test builds small object graphs by hand, runs each runnable directly on
 * the test thread and records what it reached in a string log.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.*;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

import client.RemoteController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs every task queued on the main looper so far, letting callbacks the activity posted take
     * place.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerContainerShowsOnceBannerLoads() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
        View box = a.findViewById(R.id.rootViewGroup);
        // Hidden right after create, before any posted work has run.
        assertEquals(View.GONE, box.getVisibility());
        idle();
        // Visible only once the main looper has run the posted work.
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    @Test
    public void dismissedInterstitialLoadsNext() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Object first = a.interstitialAd;
        assertNotNull(first);
        // Showing takes the loaded ad and clears the field; the next idle must load a new and
        // different instance.
        a.showInterstitial();
        assertNull(a.interstitialAd);
        idle();
        assertNotNull(a.interstitialAd);
        assertNotSame(first, a.interstitialAd);
    }

    @Test
    public void adRules() {
        AdListenerBridge bridge = new AdListenerBridge();
        AdListenerBridge.Listener l = new AdListenerBridge.Listener() {};
        // The listener is set before the remote ad exists; attaching the remote afterwards must
        // pass the same listener on, and clearing it later must clear it there too.
        bridge.setListener(l);
        RemoteController remote = new RemoteController();
        bridge.setRemoteAd(remote);
        assertSame(l, remote.listener.listener);
        bridge.setListener(null);
        assertNull(remote.listener.listener);

        StringBuilder log = new StringBuilder();
        // Each V appends its own name and the method hit, so the log shows which target and which
        // method each id reached.
        class V extends at {
            final String n;
            V(String n) { this.n = n; }
            @Override public void x0(ho v) { log.append(n).append("x0 "); }
            @Override public void r1(fo v) { log.append(n).append("r1 "); }
            @Override public void G3(jp v) { log.append(n).append("G3 "); }
            @Override public void M2(ws v) { log.append(n).append("M2 "); }
        }
        // Kept in an array so the anonymous class below reads the loop's current value.
        int[] id = {0};
        bq0 c = new bq0();
        // Points c's fields o through s back at c itself.
        c.o = c.p = c.q = c.r = c.s = c;
        c.j = new gq0() {
            @Override public int B() { return id[0]; }
            // The key "k" matches the single entry of the map set on c.n.f.
            @Override public String U() { return "k"; }
        };
        c.n = new mq0();
        c.n.a = new V("a");
        c.n.b = new V("b");
        c.n.c = new V("c");
        c.n.e = new V("e");
        c.n.f = Collections.singletonMap("k", new vo() {
            @Override public void D3(ko v) { log.append("fD3 "); }
        });
        // Runs a fresh MultiTaskRunnable with argument 5 once for each id from 1 to 8, writing the
        // id before anything it triggers.
        for (id[0] = 1; id[0] <= 8; id[0]++) {
            log.append(id[0]).append(':');
            new MultiTaskRunnable(5, c).run();
        }
        // Expected routing: 1 reaches a.x0, 2 b.r1, 3 the map entry under "k", 6 c.G3 and 7 e.M2,
        // while ids 4, 5 and 8 call nothing.
        assertEquals("1:ax0 2:br1 3:fD3 4:5:6:cG3 7:eM2 8:", log.toString().trim());
        // Three lines are logged under tag "Ads", as many as the ids that call nothing.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());

        sb worker = new sb();
        worker.u = true;
        // With u already true, TaskRunnable 1 must leave it true.
        new TaskRunnable(1, worker).run();
        assertTrue(worker.u);

        ep1 queue = new ep1();
        List<Runnable> started = new ArrayList<>();
        // The queue's executor only records what it is asked to start.
        queue.a = started::add;
        bp1 target = new bp1();
        target.e = new wo1();
        target.e.h = queue;
        // The first run must start queue.c through that executor exactly once.
        new TaskRunnable(2, target).run();
        assertEquals(1, started.size());
        assertSame(queue.c, started.get(0));
        // A second run must not start anything again, and the queue then holds one pending entry
        // in b.
        new TaskRunnable(2, target).run();
        assertEquals(1, started.size());
        assertEquals(1, queue.b.size());
    }
}
