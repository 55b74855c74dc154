// Stand-in for the ad library: a queued task.
package com.google.android.gms.internal.ads;

public class fp1 extends dp1 {
    public final wo1 b;

    public fp1(wo1 b) {
        this.b = b;
    }

    /** Does no work, then starts the next queued task. */
    @Override
    public void run() {
        ep1 queue = a;
        dp1 next = queue.b.poll();
        queue.c = next;
        if (next != null) {
            next.executeOnExecutor(queue.a);
        }
    }
}
