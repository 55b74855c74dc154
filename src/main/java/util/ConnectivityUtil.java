package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check, and the one promotion sync thread of the process.
 */
public final class ConnectivityUtil
{
    /**
     * Set by MainActivity when it starts a sync; never cleared, so one sync runs per process.
     */
    public static SyncThread syncThread;

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
