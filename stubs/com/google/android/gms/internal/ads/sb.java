// Stand-in for the ad library: a worker value holder.
package com.google.android.gms.internal.ads;

public class sb {
    public final Object t = new Object();
    public boolean u;
    public sb l;

    public static void k(sb worker) {
    }

    public void c(int code, long time, Throwable error) {
    }
}
