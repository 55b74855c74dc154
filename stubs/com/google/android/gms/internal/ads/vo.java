// Stand-in for the ad library: a remote listener that does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class vo {
    public void D3(ko value) throws RemoteException {
    }
}
