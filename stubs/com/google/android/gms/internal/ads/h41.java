// Stand-in for the ad library: an event queue that does nothing.
package com.google.android.gms.internal.ads;

public class h41 {
    public void b(int type, kb event) {
    }

    public void a() {
    }
}
