/*
 * Runs one of three actions chosen by kind. It loads a request through an AdLoader, registers a
 * /result handler on an et and then calls d, or forwards event data. Kind 1 uses only argument and
 * ignores target.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.yi1;
import com.google.android.gms.internal.ads.zq;

import client.EventData;
import client.RequestData;
import client.RequestParcelFactory;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                AdLoader adLoader = (AdLoader) target;
                RequestData requestData = (RequestData) argument;
                try {
                    RequestParcelFactory parcelFactory = adLoader.parcelFactory;
                    Context context = adLoader.context;
                    // getClass throws NullPointerException if the loader has no factory, even
                    // though create itself is static.
                    parcelFactory.getClass();
                    // The parcel is built from the loader's context and the request data before
                    // loadAd runs. A RemoteException goes to q40.h.
                    adLoader.loaderDelegate.loadAd(RequestParcelFactory.create(context, requestData));
                } catch (RemoteException e) {
                    q40.h(6);
                }
                break;
            case 1:
                et receiver = (et) argument;
                receiver.R("/result", zq.j);
                // d is called only after the /result handler has been registered.
                receiver.d();
                break;
            default:
                yi1 source = (yi1) target;
                EventData eventData = (EventData) argument;
                source.k.d.m(eventData);
                break;
        }
    }

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
