// Stand-in for the ad library: a remote handler that does nothing.
package com.google.android.gms.internal.ads;

import client.RemoteAdManager;
import android.os.RemoteException;
import wrapper.ObjectWrapper;

public class yo {
    public void L1(RemoteAdManager manager, ObjectWrapper<?> view) throws RemoteException {
    }
}
