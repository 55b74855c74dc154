// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class wo1 {
    public Object h;
}
