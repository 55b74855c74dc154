// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

public class tb {
    public static final ConditionVariable c = new ConditionVariable();
    public static xq1 d;

    public tb a;
    public Boolean b;
}
