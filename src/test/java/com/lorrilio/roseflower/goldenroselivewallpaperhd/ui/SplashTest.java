/*
 * Robolectric tests of MySplashScreen. On first start, the screen shows a privacy layout whose
 * start button stores Privacy_Preference. It then shows the loaded interstitial and opens
 * MainActivity, finishing itself. Once consent is stored, the privacy layout is skipped, and with
 * no ad loaded, MainActivity opens only after waiting at least 5 s. The ConnectivityCheck task
 * opens MainActivity without showing an ad when the device is offline or no interstitial exists.
 * reset clears the static SupportApplication.adLoaded flag, which otherwise carries over between
 * tests.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void reset() {
        SupportApplication.adLoaded = false;
    }

    private static MySplashScreen start() {
        MySplashScreen s = Robolectric.buildActivity(MySplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    // Idles the main looper until the splash starts a screen (at most 10 s).
    private static Intent next(MySplashScreen s) throws Exception {
        Intent i = null;
        // At most 100 rounds of 100 ms, idling between them; returns null if nothing was started.
        for (int n = 0; n < 100 && i == null; n++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            i = shadowOf(s).getNextStartedActivity();
        }
        return i;
    }

    private static void assertMainOpened(MySplashScreen s, Intent i) {
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void firstStartAsksConsentThenShowsAdAndOpensMain() throws Exception {
        MySplashScreen s = start();
        assertEquals(View.VISIBLE, s.privacyLayout.getVisibility());
        assertEquals(View.GONE, s.loadingIndicator.getVisibility());
        assertNotNull(s.interstitialAd);
        s.startButton.performClick();
        // Consent is stored in the preferences file named after the package.
        assertTrue(s.getSharedPreferences(s.getPackageName(), 0).getBoolean("Privacy_Preference", false));
        assertEquals(View.GONE, s.privacyLayout.getVisibility());
        assertEquals(View.VISIBLE, s.loadingIndicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle starts nothing, so MainActivity opens only later, after the ad shows.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertMainOpened(s, next(s));
        // A null field shows the ad was shown and used up.
        assertNull(s.interstitialAd); // shown and used up
    }

    @Test
    public void secondStartWithoutAdOpensMainAfterWait() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication()
                .getPackageName(), 0).edit().putBoolean("Privacy_Preference", true).commit();
        long t0 = System.currentTimeMillis();
        MySplashScreen s = start();
        assertEquals(View.GONE, s.privacyLayout.getVisibility());
        assertEquals(View.VISIBLE, s.loadingIndicator.getVisibility());
        // Cleared again after start so the splash finds no loaded ad when its wait ends.
        SupportApplication.adLoaded = false;
        assertMainOpened(s, next(s));
        // At least 5000 ms must pass between start and MainActivity opening.
        assertTrue(System.currentTimeMillis() - t0 >= 5000);
        assertNotNull(s.interstitialAd); // not shown
    }

    @Test
    public void adLoadedButOfflineOrNoInterstitialOpensMainWithoutShowing() {
        MySplashScreen s = start();
        ConnectivityManager cm = (ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored for the second case.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the check.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Runs the check directly on this thread instead of waiting for it to be scheduled.
        s.new ConnectivityCheck(null).run();
        assertMainOpened(s, shadowOf(s).getNextStartedActivity());
        assertNotNull(s.interstitialAd);
        shadowOf(cm).setActiveNetworkInfo(online);
        // Online, but with no interstitial, the check must still open MainActivity.
        s.interstitialAd = null;
        s.new ConnectivityCheck(null).run();
        assertMainOpened(s, shadowOf(s).getNextStartedActivity());
    }
}
