// Stand-in for the ad library: in-process ad manager; answers each load on the main thread.
package client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class RemoteAdManager extends RemoteController {
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Once set, loads are ignored and pending answers are dropped. */
    public volatile boolean destroyed;

    public void loadAd(RequestData data) throws RemoteException {
        main.post(() -> {
            ListenerProxy proxy = listener;
            if (!destroyed && proxy != null) {
                proxy.onAdLoaded();
            }
        });
    }

    public void pause() throws RemoteException {
    }

    public void resume() throws RemoteException {
    }

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
