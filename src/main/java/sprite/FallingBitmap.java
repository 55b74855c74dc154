package sprite;

import android.graphics.Bitmap;

/**
 * A petal that the wallpaper engine moves up one pixel a frame.
 */
public final class FallingBitmap
{
    public final Bitmap bitmap;
    public int x;
    public int y;

    public FallingBitmap(Bitmap bitmap, int x, int y)
    {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }
}
