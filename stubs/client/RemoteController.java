// Stand-in for the ad library: the remote side that receives the listener.
package client;

import android.os.RemoteException;

public class RemoteController {
    public volatile ListenerProxy listener;

    public void setListener(ListenerProxy listener) throws RemoteException {
        this.listener = listener;
    }
}
