// Stand-in for the ad library: turns request data into what the remote side loads.
package client;

import android.content.Context;

public class RequestParcelFactory {
    public static RequestData create(Context context, RequestData data) {
        return data;
    }
}
