// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class bp1 {
    public wo1 e;
}
