// Stand-in for the ad library: the fields of an ad loader.
package app.ads;

import android.content.Context;

import client.RemoteAdManager;
import client.RequestParcelFactory;

public class AdLoader {
    public RequestParcelFactory parcelFactory;
    public Context context;
    public RemoteAdManager loaderDelegate;
}
