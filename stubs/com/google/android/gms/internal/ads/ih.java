// Stand-in for the ad library: a session value holder.
package com.google.android.gms.internal.ads;

public class ih {
    public Object a;
    public Object b;
    public jh c;
}
