// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

public class xl1 {
    public xl1 f;
    public xl1 c;

    public void S(sl1 event) {
    }
}
