/*
 * Robolectric tests of MyCustomWallpaper's engine, drawn into a 200 by 100 bitmap. Each test sets
 * the shared preferences the engine reads and creates a fresh engine through the service. It then
 * checks drawScene output against pixels decoded from the drawable resources, along with the
 * sprite lists, positions and the frame delay the engine posts.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import sprite.FallingBitmap;
import sprite.SpinningBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEngineTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Same file name and private mode as PrefsHelper, so the values written here are the ones the
     * engine reads.
     */
    SharedPreferences prefs = ctx.getSharedPreferences("nagole_preferences", 0);
    /**
     * 200 wide and 100 high; the coordinate checks below rely on these sizes.
     */
    Bitmap frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

    MyCustomWallpaper.CustomEngine engine() {
        return (MyCustomWallpaper.CustomEngine) Robolectric.setupService(MyCustomWallpaper.class).onCreateEngine();
    }

    /**
     * Decodes the resource afresh on each call and samples one of its pixels.
     */
    int colour(int res, int x, int y) {
        return BitmapFactory.decodeResource(ctx.getResources(), res).getPixel(x, y);
    }

    @Test
    public void animOffDrawsOnlyBackgroundAtImgPosOverCanvas() {
        // commit writes synchronously, so the values are settled before the engine reads them;
        // index 3 selects bg4, counting bg1 as 0.
        prefs.edit().putInt("key_img_pos", 3).putBoolean("key_fall_anim", false).commit();
        MyCustomWallpaper.CustomEngine e = engine();
        e.drawScene(new Canvas(frame));
        // Every pixel must match bg4's top-left pixel, showing that nothing but the background is
        // drawn.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                assertEquals(colour(R.drawable.bg4, 0, 0), frame.getPixel(x, y));
        // With the animation off, the first petal stays at y 50 and does not move.
        assertEquals(50, e.petals.get(0).y);
    }

    @Test
    public void petalsRiseFlowersFallAndLeave() {
        MyCustomWallpaper.CustomEngine e = engine();
        // The first petal comes from the engine's own list; a flower is added by hand at x 150,
        // falling 3 px and turning 5 a frame.
        FallingBitmap p = e.petals.get(0);
        SpinningBitmap f = new SpinningBitmap(150, e.flowerBitmaps[0], 3, new Matrix(), 5);
        e.flowers.add(f);
        Canvas c = new Canvas(frame);
        e.drawScene(c);
        // Default prefs give bg1, and the far corner shows only the background.
        assertEquals(colour(R.drawable.bg1, 0, 0), frame.getPixel(199, 99));
        assertEquals(colour(R.drawable.abs, 12, 12), frame.getPixel(10, 50));
        // Sampled 20 px right of the flower's x of 150.
        assertEquals(colour(R.drawable.flower1, 20, 20), frame.getPixel(170, 20));
        // One frame moves the petal up from 50 to 49 and the flower down from 0 to 3.
        assertEquals(49, p.y);
        assertEquals(3, f.y);
        // Frames 2 to 51. The petal loses 1 a frame: after frame 50 it is at 0 and kept, after
        // frame 51 at -1 and removed. The flower gains 3 a frame: after frame 33 it is at 99,
        // inside the 100 px frame, and after frame 34 at 102 and removed.
        for (int i = 2; i <= 51; i++) {
            e.drawScene(c);
            assertEquals(i <= 50, e.petals.contains(p));
            assertEquals(i <= 33, e.flowers.contains(f));
        }
        // Removed sprites are no longer moved, so their last positions stay.
        assertEquals(-1, p.y);
        assertEquals(102, f.y);
    }

    @Test
    public void visibleRereadsPrefsAndImage() throws Exception {
        MyCustomWallpaper.CustomEngine e = engine();
        // The engine's saved image lives at files/<app_name>/image.jpg, and a 7 by 5 JPEG is
        // written there.
        File dir = new File(ctx.getFilesDir(), ctx.getString(R.string.app_name));
        dir.mkdirs();
        File img = new File(dir, "image.jpg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        Files.write(img.toPath(), out.toByteArray());
        // Index 5 selects bg6, the animation goes off and speed index 2 is set.
        prefs.edit().putInt("key_img_pos", 5).putBoolean("key_fall_anim", false).putInt("key_fall_speed", 2).commit();
        // Becoming visible must read all three values again and reload the background.
        e.onVisibilityChanged(true);
        assertFalse(e.fallAnimEnabled);
        assertEquals(2, e.fallSpeed);
        assertEquals(colour(R.drawable.bg6, 0, 0), e.background.getPixel(0, 0));
        // With key_choose_bg set, the saved image becomes the background, shown by its width of 7.
        prefs.edit().putBoolean("key_choose_bg", true).commit();
        e.onVisibilityChanged(true);
        assertEquals(7, e.background.getWidth());
        img.delete();
        // Once the file is gone, the engine falls back to the built-in background at key_img_pos.
        e.onVisibilityChanged(true);
        assertEquals(colour(R.drawable.bg6, 0, 0), e.background.getPixel(0, 0));
    }

    @Test
    public void nextFramePostedAfterSpeedDelay() {
        MyCustomWallpaper.CustomEngine e = engine();
        // Delay in ms for each speed index.
        int[] delays = {16, 100, 333};
        for (int s = 0; s < 3; s++) {
            prefs.edit().putInt("key_fall_speed", s).commit();
            e.onVisibilityChanged(true);
            // Runs the frame posted on becoming visible, which must schedule the next one after
            // the delay for the current speed.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(SystemClock.uptimeMillis() + delays[s],
                    shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        }
    }
}
