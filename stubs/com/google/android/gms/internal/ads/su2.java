// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class su2 {
    public Object b;
}
