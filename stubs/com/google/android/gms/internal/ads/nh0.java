// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class nh0 {
    public boolean d;
}
