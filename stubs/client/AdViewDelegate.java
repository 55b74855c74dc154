// Stand-in for the ad library: holds the listener bridge and the in-process remote manager.
package client;

import android.os.RemoteException;

import app.ads.AdListenerBridge;
import com.google.android.gms.internal.ads.q40;

public class AdViewDelegate {
    public final AdListenerBridge bridge = new AdListenerBridge();
    /** Created by the first load; null before it. */
    public RemoteAdManager manager;

    public void loadAd(RequestData data) {
        if (manager == null) {
            manager = new RemoteAdManager();
            bridge.setRemoteAd(manager);
        }
        try {
            manager.loadAd(data);
        } catch (RemoteException e) {
            q40.g("#007 Could not call remote method.", e);
        }
    }
}
