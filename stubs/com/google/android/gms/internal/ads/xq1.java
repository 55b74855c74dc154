// Stand-in for the ad library: a value.
package com.google.android.gms.internal.ads;

public class xq1 {
    public static xq1 a(Object context, String name) {
        return new xq1();
    }
}
