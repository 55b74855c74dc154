// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class gq0 {
    public int B() {
        return 0;
    }

    public String U() {
        return null;
    }

    public Object N() {
        return null;
    }
}
