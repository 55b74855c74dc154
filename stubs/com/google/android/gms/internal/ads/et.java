// Stand-in for the ad library: a receiver that does nothing.
package com.google.android.gms.internal.ads;

public class et {
    public void R(String path, Object handler) {
    }

    public void d() {
    }
}
