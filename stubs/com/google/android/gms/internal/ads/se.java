// Stand-in for the ad library: a task that does nothing.
package com.google.android.gms.internal.ads;

public class se implements Runnable {
    public final int a;
    public final Object b;

    public se(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
