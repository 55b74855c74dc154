package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes "nagole_preferences", the file the screens and the wallpaper engine share.
 */
public final class PrefsHelper
{
    public static final String PREFS_NAME = "nagole_preferences";
    /**
     * The cached cross-promotion response, written by SyncThread.
     */
    public static final String KEY_RESPONSE_JSON = "response_json";

    public static SharedPreferences getPrefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue)
    {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the cached promotion response, or null when none has been synced.
     */
    public static String getResponseJson(Context context)
    {
        return getPrefs(context).getString(KEY_RESPONSE_JSON, null);
    }
}
