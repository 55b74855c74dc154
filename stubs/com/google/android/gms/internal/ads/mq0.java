// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class mq0 {
    public at a;
    public at b;
    public at c;
    public at e;
    public Map<String, Object> f;
}
