// Stand-in for the ad library: an event value.
package com.google.android.gms.internal.ads;

public class kb {
    public final int a;
    public final nm0 b;

    public kb(int a, nm0 b) {
        this.a = a;
        this.b = b;
    }
}
