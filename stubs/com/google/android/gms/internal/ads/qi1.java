// Stand-in for the ad library: a static value.
package com.google.android.gms.internal.ads;

public class qi1 {
    public static int a;
}
