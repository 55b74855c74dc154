// Stand-in for the ad library: an abstract task.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class dp1 implements Runnable {
    /** Queue that started this task. */
    public ep1 a;

    public void executeOnExecutor(Executor executor) {
        executor.execute(this);
    }
}
