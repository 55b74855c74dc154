// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

import client.EventData;

public class yi1 {
    public yi1 k;
    public yi1 d;

    public void m(EventData event) {
    }
}
