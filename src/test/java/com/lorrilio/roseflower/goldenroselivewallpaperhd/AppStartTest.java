/*
 * Boots the app from its launcher intent under Robolectric with native graphics and checks that
 * the first screen is MySplashScreen with privacyLayout shown. It then follows each activity that
 * screen starts by itself. startAndShoot drives an activity to resumed, runs pending main looper
 * work, and draws the window's decor view into a bitmap saved as a PNG named after the activity
 * class.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher would and writes a PNG of each screen that shows to
 * target/screens/. It presses nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherStartsSplashWithConsent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity that the package declares as its launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = startAndShoot(intent);
        assertEquals("MySplashScreen", activity.getClass().getSimpleName());
        // The consent layout is visible on a first start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacyLayout).getVisibility());
        // Through the splash's wait: a screen it opens by itself is started and shot too.
        for (int i = 0; i < 70; i++) {
            // Each pass moves main looper time on by 100 ms, so 70 passes cover 7 s of the
            // splash's wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real 100 ms sleep gives work on other threads time to progress between passes.
            Thread.sleep(100);
            // Only the latest activity is asked, so a chain of screens is followed one step at a
            // time.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = startAndShoot(next);
            }
        }
        // The splash's PNG must exist and be non-empty.
        assertTrue(new File("target/screens/MySplashScreen.png").length() > 0);
    }

    private static Activity startAndShoot(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so the intent must name an
        // explicit component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets posted work run before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view after layout; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by simple class name, so a later shot of the same class overwrites the earlier
        // file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
