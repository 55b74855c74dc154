// Stand-in for the ad library: reports errors by logging them.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ez {
    public static ez c(Context context) {
        return new ez();
    }

    public void a(String tag, Throwable error) {
        Log.w("Ads", tag, error);
    }
}
