/*
 * Runs one of three unrelated actions chosen by kind, casting target and argument to the types
 * that kind expects. Kind 0 loads a request into a BaseAdView, and kind 1 forwards an event. Any
 * other kind queues a new item and then calls a on that queue.
 */
package app.ads;

import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.h41;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.qi1;
import com.google.android.gms.internal.ads.rj2;
import com.google.android.gms.internal.ads.sl1;
import com.google.android.gms.internal.ads.su2;
import com.google.android.gms.internal.ads.uj2;
import com.google.android.gms.internal.ads.xl1;

public final class AdLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        // Every value other than 0 and 1 goes to the default branch, so the casts there decide
        // whether it works.
        switch (this.kind) {
            case 0:
                BaseAdView adView = (BaseAdView) target;
                AdRequest request = (AdRequest) argument;
                try {
                    adView.delegate.loadAd(request.data);
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught here. It is passed on with the view's
                    // context and the BaseAdView.loadAd tag, and run then returns normally.
                    ez.c(adView.getContext()).a("BaseAdView.loadAd", e);
                }
                break;
            case 1:
                xl1 owner = (xl1) target;
                sl1 event = (sl1) argument;
                owner.f.c.S(event);
                break;
            default:
                su2 source = (su2) target;
                // The static reads only trigger class initialization.
                int initFlag = qi1.a;
                rj2 holder = (rj2) source.b;
                int initCount = uj2.W;
                h41 queue = holder.g.k;
                // The new item is added with b before a is called on the same queue.
                queue.b(25, new kb(7, (nm0) argument));
                queue.a();
                break;
        }
    }

    public AdLoadRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
