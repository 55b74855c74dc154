// Stand-in for the ad library: a remote listener that does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class at {
    public void x0(ho value) throws RemoteException {
    }

    public void r1(fo value) throws RemoteException {
    }

    public void G3(jp value) throws RemoteException {
    }

    public void M2(ws value) throws RemoteException {
    }
}
