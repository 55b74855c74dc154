// Stand-in for the ad library: forwards remote callbacks to a listener, if any.
package client;

import app.ads.AdListenerBridge;

public class ListenerProxy {
    public final AdListenerBridge.Listener listener;

    public ListenerProxy(AdListenerBridge.Listener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
