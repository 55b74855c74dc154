// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class rj2 {
    public rj2 g;
    public h41 k;
}
