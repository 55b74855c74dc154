package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import android.app.Application;

/**
 * The app's Application class. Holds the flags that the splash and BaseActivity share.
 */
public class SupportApplication extends Application
{
    /**
     * Set once an interstitial has loaded; the splash reads it after its wait.
     */
    public static boolean adLoaded;
    /**
     * True while one of the app's screens is resumed.
     */
    public static boolean isActive;
}
