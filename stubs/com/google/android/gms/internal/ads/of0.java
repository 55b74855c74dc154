// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class of0 {
    public of0 n;
    public of0 p;
    public yo d;
    public Object i;

    public Object c() {
        return null;
    }
}
