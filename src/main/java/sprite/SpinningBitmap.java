package sprite;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A flower that the wallpaper engine moves down by speedY and turns by rotationSpeed a frame.
 */
public final class SpinningBitmap
{
    public final Bitmap bitmap;
    public int x;
    public int y;
    public final int speedY;
    public final Matrix matrix;
    public float angle;
    public final int rotationSpeed;

    public SpinningBitmap(int x, Bitmap bitmap, int speedY, Matrix matrix, int rotationSpeed)
    {
        this.x = x;
        this.bitmap = bitmap;
        this.speedY = speedY;
        this.matrix = matrix;
        this.rotationSpeed = rotationSpeed;
    }
}
