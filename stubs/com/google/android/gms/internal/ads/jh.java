// Stand-in for the ad library: a remote state that does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class jh {
    public boolean b;
    public jh a;

    public void Z(Object value) throws RemoteException {
    }

    public void e0(int value) throws RemoteException {
    }

    public void w(Object value) throws RemoteException {
    }

    public void o0() throws RemoteException {
    }

    public void e() throws RemoteException {
    }
}
