package util;

import android.net.Uri;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

/**
 * The built-in backgrounds, indexed by "key_img_pos", and the photo picked for cropping.
 */
public final class ImageData
{
    /**
     * Shown on the home screen and offered by the gallery.
     */
    public static final Integer[] images = {
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
            R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10
    };
    /**
     * The same ten, decoded by the wallpaper engine.
     */
    public static final Integer[] backgrounds = images;
    /**
     * The picked photo that ImageCropActivity loads.
     */
    public static Uri selectedUri;
}
