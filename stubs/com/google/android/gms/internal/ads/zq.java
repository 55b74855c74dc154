// Stand-in for the ad library: a static value.
package com.google.android.gms.internal.ads;

public class zq {
    public static final zq j = new zq();
}
