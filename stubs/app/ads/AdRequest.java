// Stand-in for the ad library: an ad request carrying its data.
package app.ads;

import client.RequestData;

public class AdRequest {
    public final RequestData data = new RequestData();
}
