/*
 * Robolectric tests that drive MainActivity through each way of choosing its background. One path
 * picks a built-in image in GalleryActivity. Another picks the user's own photo through a consent
 * dialog, a permission request, the picker and ImageCropActivity. A third returns from Setting,
 * and the last opens the live wallpaper chooser. Every test shares a freshly built activity and
 * the static ImageData.selectedUri, which setUp resets. Posted work runs only when idle() drains
 * the main looper, and the loaded image arrives off the main thread, so shownPx polls for it
 * before reading a pixel.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.engine.MyCustomWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import util.ImageData;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityBackgroundTest {
    /**
     * Permission name granted or refused in these tests and passed back through
     * onRequestPermissionsResult.
     */
    static final String PERM = "android.permission.READ_MEDIA_IMAGES";
    MainActivity a;

    @Before
    public void setUp() {
        // selectedUri is static and outlives an activity, so a URI picked in an earlier test would
        // otherwise leak into this one.
        ImageData.selectedUri = null;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task already due on the main looper. Dialog button clicks and posted UI updates
     * take effect only after this call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares images by their top-left pixel only. A drawable that is not a BitmapDrawable throws
     * ClassCastException.
     */
    static int px(Drawable d) {
        return ((BitmapDrawable) d).getBitmap().getPixel(0, 0);
    }

    /** Waits for the image loader to show the background, then gives its first pixel. */
    int shownPx() throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s. If no drawable appears, the cast below yields
        // null and getDrawable(1) throws NullPointerException.
        for (int i = 0; i < 250 && a.displayImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Layer 1 of a TransitionDrawable is the image being faded in, so this pixel belongs to
        // the new background, not the old one.
        return px(((TransitionDrawable) a.displayImage.getDrawable()).getDrawable(1));
    }

    /**
     * Pops the next activity started for a result and checks its request code. If nothing was
     * started, r is null and the check throws.
     */
    IntentForResult next(int code) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        return r;
    }

    /**
     * Opens the background chooser, taps the gallery option and returns the dialog that option
     * shows, which ownPhoto checks is the consent dialog.
     */
    AlertDialog pickYourPhoto() {
        a.findViewById(R.id.layout_bg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imgGallery).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void builtInImage() throws Exception {
        a.findViewById(R.id.layout_bg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imgStatic).performClick();
        // 786 is the request code MainActivity uses for the built-in gallery.
        IntentForResult r = next(786);
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, r.intent).setup().get();
        // Positions count from zero, so position 2 maps to bg3, just as key_img_pos 4 maps to bg5
        // in the settings test.
        g.gallery.setSelection(2);
        idle();
        assertEquals(2, g.selectedPosition);
        g.selectButton.performClick();
        assertTrue(g.isFinishing());
        // Result code 0 is RESULT_CANCELED, yet the background still shows bg3, so MainActivity
        // reloads from the stored choice rather than from the result code.
        a.onActivityResult(786, 0, null);
        assertEquals(px(a.getDrawable(R.drawable.bg3)), shownPx());
        // The default is true, so this passes only if false was actually written for a built-in
        // image.
        assertFalse(PrefsHelper.getBoolean(a, "key_choose_bg", true));
    }

    @Test
    public void ownPhoto() throws Exception {
        AlertDialog consent = pickYourPhoto();
        assertEquals(a.getString(R.string.consent_header), shadowOf(consent).getTitle().toString());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(123, shadowOf(a).getLastRequestedPermission().requestCode);
        // Drops anything already queued so that next(1) sees the image picker started after the
        // grant.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a.getApplication()).grantPermissions(PERM);
        // Grant result 0 is PERMISSION_GRANTED.
        a.onRequestPermissionsResult(123, new String[]{PERM}, new int[]{0});
        next(1);
        // A 40×30 solid blue PNG is served at the URI through the shadow content resolver,
        // standing in for a gallery photo.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        // -1 is RESULT_OK; MainActivity stores the URI and then starts the crop screen with
        // request code 876.
        a.onActivityResult(1, -1, new Intent().setData(uri));
        assertEquals(uri, ImageData.selectedUri);
        ImageCropActivity c = Robolectric.buildActivity(ImageCropActivity.class, next(876).intent).setup().get();
        // The crop view decodes the photo off the main thread, so this polls up to about 5 s
        // before saving.
        for (int i = 0; i < 250 && c.cropView.getCroppedImage() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        c.saveButton.performClick();
        File f = new File(a.getFilesDir(), a.getString(R.string.app_name) + "/image.jpg");
        assertTrue(f.length() > 0);
        assertTrue(PrefsHelper.getBoolean(a, "key_choose_bg", false));
        a.onActivityResult(876, -1, null);
        int p = shownPx();
        // The crop is saved as JPEG, which shifts colours slightly, hence the tolerance instead of
        // an exact Color.BLUE match.
        assertTrue(Color.blue(p) > 230 && Color.red(p) < 25 && Color.green(p) < 25);
    }

    @Test
    public void saveWithoutLoadedPhotoKeepsCropScreen() throws Exception {
        // No stream is registered for this URI, so the crop view never gets an image to crop.
        ImageData.selectedUri = Uri.parse("content://media/external/images/media/8");
        ImageCropActivity c = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        // Gives the failing load time to finish before save is tried; save must then neither close
        // the screen nor set key_choose_bg.
        Thread.sleep(200);
        idle();
        c.saveButton.performClick();
        assertFalse(c.isFinishing());
        assertFalse(PrefsHelper.getBoolean(c, "key_choose_bg", false));
    }

    @Test
    public void previewStartsLiveWallpaperChooser() {
        a.findViewById(R.id.layout_preview).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
        assertEquals(new ComponentName(a, MyCustomWallpaper.class),
                i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void settingsThenRefreshAndInterstitial() throws Exception {
        // Kept so the ad present after returning from settings can be checked to be a new object.
        Object ad = a.interstitialAd;
        assertNotNull(ad);
        a.findViewById(R.id.layout_setting).performClick();
        assertEquals(Setting.class.getName(), next(786).intent.getComponent().getClassName());
        // commit writes synchronously, so MainActivity reads position 4 when the result arrives.
        PrefsHelper.getPrefs(a).edit().putInt("key_img_pos", 4).commit();
        a.onActivityResult(786, 0, null);
        idle();
        assertEquals(px(a.getDrawable(R.drawable.bg5)), shownPx());
        assertNotNull(a.interstitialAd);
        assertNotSame(ad, a.interstitialAd);
    }

    @Test
    public void consentCancelledOrPermissionRefused() {
        AlertDialog consent = pickYourPhoto();
        // Cancelling the consent dialog must neither ask for the permission nor start the picker.
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(consent.isShowing());
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertNull(shadowOf(a).getNextStartedActivity());
        pickYourPhoto().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(a).clearNextStartedActivities();
        // -1 is PERMISSION_DENIED. The refusal shows an appcompat dialog titled "Permissions
        // Required" and starts no picker.
        a.onRequestPermissionsResult(123, new String[]{PERM}, new int[]{-1});
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Permissions Required", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void previewNobodyTakesShowsAlert() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The test expects MainActivity to catch it and show a
        // "Something Wrong!" alert.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.layout_preview).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("Something Wrong!", shadowOf(d).getTitle().toString());
    }
}
