// Stand-in for the ad library: a static value.
package com.google.android.gms.internal.ads;

public class uj2 {
    public static int W;
}
