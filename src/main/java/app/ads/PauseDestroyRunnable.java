/*
 * Runs one of three actions chosen by kind on target. It pauses a BaseAdView's remote manager,
 * destroys a y80, or, for any other kind, passes a manager and a wrapped object to a handler when
 * one is set.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.of0;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.yo;

import client.AdViewDelegate;
import client.RemoteAdManager;
import wrapper.ObjectWrapper;

public final class PauseDestroyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BaseAdView adView = (BaseAdView) target;
                // The inner try handles RemoteException from pause. An IllegalStateException
                // anywhere in the block is reported with the BaseAdView.pause tag.
                try {
                    AdViewDelegate delegate = adView.delegate;
                    try {
                        RemoteAdManager manager = delegate.manager;
                        if (manager != null) {
                            manager.pause();
                        }
                    } catch (RemoteException e) {
                        q40.g("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ez.c(adView.getContext()).a("BaseAdView.pause", e);
                }
                break;
            case 1:
                ((y80) target).destroy();
                break;
            default:
                of0 source = (of0) target;
                yo handler = source.n.d;
                // With no handler at source.n.d, nothing is sent.
                if (handler != null) {
                    try {
                        // The manager comes from source.p.c(), and source.i is passed inside a new
                        // ObjectWrapper. A RemoteException from the handler is passed to q40.h.
                        handler.L1((RemoteAdManager) source.p.c(), new ObjectWrapper<>(source.i));
                    } catch (RemoteException e) {
                        q40.h(6);
                    }
                }
                break;
        }
    }

    public PauseDestroyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
