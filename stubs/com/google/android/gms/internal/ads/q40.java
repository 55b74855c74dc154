// Stand-in for the ad library: a logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class q40 {
    public static void c(String message) {
        Log.e("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(int level) {
        Log.println(level, "Ads", "Ad call failed.");
    }
}
