// Stand-in for the ad library: a value that does nothing on destroy.
package com.google.android.gms.internal.ads;

public class y80 {
    public void destroy() {
    }
}
