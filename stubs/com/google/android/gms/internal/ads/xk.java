// Stand-in for the ad library: a flag holding a value.
package com.google.android.gms.internal.ads;

public class xk {
    public static final xk R1 = new xk(Boolean.FALSE);

    public final Object value;

    public xk(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
