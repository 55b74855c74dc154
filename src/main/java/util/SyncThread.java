/*
 * Downloads the cross-promotion response on its own thread once started. run opens one HTTP
 * connection to the sync_url string resource and, on a 200 answer, reads the whole body into
 * memory. It then decodes the body as UTF-8 and stores it, with the current time, in PrefsHelper's
 * preferences.
 */
package util;

import android.content.Context;
import android.util.Log;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the cross-promotion JSON from sync_url. Only an HTTP 200 answer is cached, together with
 * "prev_sync_time"; on any failure nothing is stored, so the next start tries again.
 */
public class SyncThread extends Thread
{
    public final Context context;

    public SyncThread(Context context)
    {
        // The application context outlives any activity, so the thread does not keep a screen
        // alive while it runs.
        this.context = context.getApplicationContext();
    }

    @Override
    public void run()
    {
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection) new URL(context.getString(R.string.sync_url)).openConnection();
            // Each wait is capped at 10 s; a timeout raises an IOException and lands in the catch
            // below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getResponseCode sends the request; any code other than 200 skips storing and ends
            // quietly.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream())
                {
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the stream; each pass copies only the n bytes
                    // just read.
                    for (int n; (n = in.read(buffer)) != -1; )
                    {
                        body.write(buffer, 0, n);
                    }
                }
                // Both keys go in one edit so the cached body and its time change together.
                PrefsHelper.getPrefs(context).edit()
                        .putString(PrefsHelper.KEY_RESPONSE_JSON, body.toString("UTF-8"))
                        .putLong("prev_sync_time", System.currentTimeMillis())
                        .apply();
            }
        } catch (IOException e)
        {
            // Only IOException is caught, and the failure is just logged.
            Log.w("SyncThread", "Promotion sync failed", e);
        } finally
        {
            if (connection != null)
            {
                // Runs after success and failure alike, releasing the connection.
                connection.disconnect();
            }
        }
    }
}
