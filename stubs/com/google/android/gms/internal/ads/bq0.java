// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class bq0 {
    public static jw1 G;

    public gq0 j;
    public mq0 n;
    public bq0 o;
    public bq0 p;
    public bq0 q;
    public bq0 r;
    public bq0 s;

    public Object c() {
        return null;
    }

    public void s() {
    }

    public void C(String name, boolean value) {
    }
}
