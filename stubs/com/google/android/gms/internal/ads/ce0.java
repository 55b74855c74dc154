// Stand-in for the ad library: a value holder.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ce0 {
    public Executor h;
}
