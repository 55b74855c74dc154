/*
 * Runs one of three actions chosen by kind. It destroys a BaseAdView's remote manager, runs sb.k
 * on a worker with no overlap, or queues a new task and starts it if none is running. Each branch
 * casts target to its own type.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bp1;
import com.google.android.gms.internal.ads.dp1;
import com.google.android.gms.internal.ads.ep1;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.fp1;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.ads.wo1;

import java.util.ArrayDeque;

import client.AdViewDelegate;
import client.RemoteAdManager;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseAdView adView = (BaseAdView) this.target;
                try {
                    AdViewDelegate delegate = adView.delegate;
                    try {
                        RemoteAdManager manager = delegate.manager;
                        if (manager != null) {
                            manager.destroy();
                        }
                    } catch (RemoteException e) {
                        q40.g("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ez.c(adView.getContext()).a("BaseAdView.destroy", e);
                }
                break;
            case 1:
                sb worker = (sb) this.target;
                // worker.u, read and written only under worker.t, prevents overlap: a run that
                // finds it set returns at once and leaves the running one to finish.
                synchronized (worker.t) {
                    if (worker.u) {
                        return;
                    }
                    worker.u = true;
                }
                try {
                    sb.k(worker);
                } catch (Exception e2) {
                    // An Exception from sb.k is handed to worker.l.c with 2023 and -1L, and
                    // execution continues so the flag below is still cleared.
                    worker.l.c(2023, -1L, e2);
                }
                synchronized (worker.t) {
                    worker.u = false;
                }
                break;
            default:
                wo1 task = ((bp1) this.target).e;
                ep1 queue = (ep1) task.h;
                // The new fp1 gets the queue in its a field and is appended to queue.b.
                dp1 pending = new fp1(task);
                pending.a = queue;
                ArrayDeque queued = queue.b;
                queued.add(pending);
                // Start the next queued task only when none is running.
                if (queue.c == null) {
                    dp1 next = (dp1) queued.poll();
                    queue.c = next;
                    if (next != null) {
                        next.executeOnExecutor(queue.a);
                    }
                }
                break;
        }
    }

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
