/*
 * Robolectric tests of the Setting screen, always opened as MainActivity does it, through the
 * settings button with request code 786. They check that the fall animation switch is stored in
 * nagole_preferences and changes what the wallpaper engine draws. They also check that the fall
 * speed choice is stored, shown and read back by a new screen. The background option is checked to
 * open the gallery, or the photo picker once the media permission is granted and then the crop
 * screen. reset replaces the static sync thread and clears ImageData.selectedUri before each test.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.engine.MyCustomWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import util.ConnectivityUtil;
import util.ImageData;
import util.SyncThread;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Before
    public void reset() {
        ConnectivityUtil.syncThread = new SyncThread(RuntimeEnvironment.getApplication()); // no sync
        ImageData.selectedUri = null;
    }

    /**
     * Builds Setting from the intent MainActivity actually started, so the screen receives the
     * same extras it gets in the app.
     */
    private static Setting open() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.layout_setting).performClick();
        IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(786, r.requestCode);
        return Robolectric.buildActivity(Setting.class, r.intent).setup().get();
    }

    /**
     * Creates a new engine on each call so it reads the current preferences, draws one frame on a
     * 100×100 bitmap and returns the first petal's y.
     */
    private static int petalYAfterFrame() {
        MyCustomWallpaper.CustomEngine e = (MyCustomWallpaper.CustomEngine)
                Robolectric.setupService(MyCustomWallpaper.class).onCreateEngine();
        e.drawScene(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return e.petals.get(0).y;
    }

    @Test
    public void animationOffIsStoredAndStopsPetals() {
        Setting s = open();
        assertTrue(s.fallAnimSwitch.isChecked());
        // With animation on, the first petal is at y 49 after one frame; with it off, it stays at
        // 50. That difference shows the switch reaches the engine.
        assertEquals(49, petalYAfterFrame());
        s.fallAnimSwitch.performClick();
        // The default is true, so this passes only if the click wrote false.
        assertFalse(s.getSharedPreferences("nagole_preferences", 0).getBoolean("key_fall_anim", true));
        assertEquals(50, petalYAfterFrame());
    }

    @Test
    public void slowSpeedIsStoredAndShown() {
        Setting s = open();
        assertEquals("Normal", s.fallSpeedText.getText().toString());
        s.findViewById(R.id.layoutFallSpeed).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is "Normal", the preselected speed; item 2 is "Slow" and is stored as the int 2.
        assertEquals(1, d.getListView().getCheckedItemPosition());
        shadowOf(d).clickOnItem(2);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's click arrives by message
        assertEquals(2, s.getSharedPreferences("nagole_preferences", 0).getInt("key_fall_speed", 1));
        assertEquals("Slow", s.fallSpeedText.getText().toString());
        // A newly opened screen shows "Slow" too, so the label comes from the stored value and not
        // from the old screen's state.
        assertEquals("Slow", open().fallSpeedText.getText().toString());
    }

    @Test
    public void builtInOptionOpensGallery() {
        Setting s = open();
        s.findViewById(R.id.txtBackground).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.imgStatic).performClick();
        // Choosing an option dismisses the dialog. Setting uses request code 678 for the gallery,
        // unlike MainActivity's 786.
        assertFalse(d.isShowing());
        IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(678, r.requestCode);
    }

    @Test
    public void pickedPhotoOpensCrop() {
        Setting s = open();
        s.findViewById(R.id.txtBackground).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imgGallery).performClick();
        assertNull(shadowOf(s).getNextStartedActivityForResult()); // consent asked instead
        // Empty result arrays count as a refusal, which shows the appcompat permissions dialog.
        s.onRequestPermissionsResult(123, new String[0], new int[0]); // refused
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Once the screen's own permission list is granted, the second attempt skips consent and
        // goes straight to ACTION_PICK with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(s.mediaPermissions);
        s.findViewById(R.id.txtBackground).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imgGallery).performClick();
        IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        assertEquals(1, r.requestCode);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // receiveResult passes the picked URI to Setting, which stores it in ImageData and starts
        // ImageCropActivity.
        shadowOf(s).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, ImageData.selectedUri);
        assertEquals(ImageCropActivity.class.getName(),
                shadowOf(s).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
