// Stand-in for the ad library: a serial task queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ep1 {
    public Executor a;
    public final ArrayDeque<dp1> b = new ArrayDeque<>();
    public dp1 c;
}
