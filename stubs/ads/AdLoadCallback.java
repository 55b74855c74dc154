// Stand-in for the ad library: the banner ad listener.
package ads;

import app.ads.AdListenerBridge;

public abstract class AdLoadCallback extends AdListenerBridge.Listener {
}
