// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class cr2 {
    public static Map<Object, Object> P;

    public void w() {
    }
}
