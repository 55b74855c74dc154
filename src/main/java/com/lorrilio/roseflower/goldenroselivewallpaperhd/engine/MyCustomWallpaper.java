/*
 * Runs a live wallpaper that paints a background bitmap across the whole surface and animates
 * sprites over it: petals that move up the screen and flowers that spin as they move down. Each
 * engine schedules its own frames on a Handler. drawFrame locks the surface, draws through
 * drawScene, then reposts FrameRunnable, which calls drawFrame again for as long as the engine is
 * running and visible. Visibility and surface callbacks start and stop that loop by setting the
 * two flags and removing pending callbacks. Preferences choose the background, whether sprites
 * animate and the frame delay, and are read when the engine is built and again each time it
 * becomes visible.
 */
package com.lorrilio.roseflower.goldenroselivewallpaperhd.engine;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;

import sprite.FallingBitmap;
import sprite.SpinningBitmap;

import util.ImageData;
import util.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MyCustomWallpaper extends WallpaperService {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Each call builds a new engine with its own handler, flags and sprite lists, so engines that
     * exist at the same time animate independently.
     */
    @Override
    public final Engine onCreateEngine() {
        return new CustomEngine();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }








    /**
     * Two flags gate the frame loop: running must be true for drawFrame to draw at all, and
     * visible must also be true for it to schedule the next frame.
     */
    public final class CustomEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public int width;
        public int height;
        /**
         * A no-argument Handler posts to the looper of the thread that builds the engine, so
         * frames run on that thread alongside the lifecycle callbacks.
         */
        public final Handler handler = new Handler();
        public final Paint paint = new Paint();
        public final FrameRunnable drawRunnable;
        public boolean visible;
        public final SurfaceHolder surfaceHolder;
        public boolean running = true;
        public final Random random = new Random();
        public Bitmap background;
        //falling objects
        public final Bitmap[] flowerBitmaps;
        /**
         * Both arrays hold nine bitmaps, and a spawn picks one index with nextInt(length), so
         * every entry has the same chance.
         */
        public final Bitmap[] petalBitmaps;
        public final ArrayList<FallingBitmap> petals;
        public final ArrayList<SpinningBitmap> flowers;
        /**
         * Counts frames since the last petal spawn; drawScene resets it to 0 on each spawn and
         * adds one per frame while animation is on.
         */
        public int petalCounter = 0;
        public int lastPetalIndex;
        public int flowerCounter = 0;
        public int lastFlowerIndex;
        public boolean fallAnimEnabled;
        /**
         * Selects the frame delay in drawFrame: 0 means 16 ms, 2 means 333 ms, and any other
         * value, including the default 1, means 100 ms.
         */
        public int fallSpeed;

        @Override
        public final void onVisibilityChanged(final boolean visible) {
            // Becoming visible restarts the loop and reloads the preferences. Becoming hidden
            // cancels the pending frame and clears running, so later calls to drawFrame return
            // without drawing.
            this.visible = visible;
            if (visible) {
                running = true;
                // This frame is still drawn with the old background, because the preferences and
                // bitmap are reloaded after it; a changed background appears from the next frame
                // on.
                drawFrame();
                int width = getBaseContext().getResources().getDisplayMetrics().widthPixels;
                // A chosen background is read from image.jpg inside a folder named after the app
                // in internal storage; the folder is created if missing. If the file does not
                // exist, the bundled background at imgPosition is used, just as when no image is
                // chosen.
                boolean chooseImage = PrefsHelper.getBoolean(getApplicationContext(), "key_choose_bg", false);
                int imgPosition = PrefsHelper.getInt(getApplicationContext(), "key_img_pos", 0);
                fallAnimEnabled = PrefsHelper.getBoolean(getApplicationContext(), "key_fall_anim", true);
                fallSpeed = PrefsHelper.getInt(getApplicationContext(), "key_fall_speed", 1);
                Bitmap decodeResource = null;
                if (chooseImage) {
                    File setUpDirectory = new File(getFilesDir(), getResources().getString(R.string.app_name));
                    if (!setUpDirectory.exists())
                        setUpDirectory.mkdirs();
                    File imageFile = new File(setUpDirectory, "image.jpg");
                    if (imageFile.exists()) {
                        String absolutePath = imageFile.getAbsolutePath();
                        decodeResource = BitmapFactory.decodeFile(absolutePath);
                    } else {
                        decodeResource = BitmapFactory.decodeResource(getResources(), ImageData.backgrounds[imgPosition]);
                    }
                }else {
                    decodeResource = BitmapFactory.decodeResource(getResources(), ImageData.backgrounds[imgPosition]);
                }
                background = decodeResource;
            } else {
                // Without this removal a frame that is already posted would still run once after
                // the wallpaper is hidden.
                handler.removeCallbacks(drawRunnable);
                running = false;
            }
        }

        /**
         * Sets up the paint, the two bitmap pools and one starting sprite in each list, then reads
         * the same three preferences as onVisibilityChanged so the first frames use the saved
         * settings.
         */
        public CustomEngine() {
            super();
            random.nextInt(7);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            drawRunnable = new FrameRunnable();
            surfaceHolder = getSurfaceHolder();
            Bitmap om = BitmapFactory.decodeResource(getResources(), R.drawable.om);
            Bitmap am2 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om2 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);

            Bitmap om4 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om5 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om6 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om7 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om8 = BitmapFactory.decodeResource(getResources(), R.drawable.abs);
            Bitmap om9 = BitmapFactory.decodeResource(getResources(), R.drawable.om1);
            // Flower images alternate with the abs drawable, so about four of the nine random
            // picks give abs instead of a flower.
            flowerBitmaps = new Bitmap[]{
                    BitmapFactory.decodeResource(getResources(), R.drawable.flower1),
                    BitmapFactory.decodeResource(getResources(), R.drawable.abs),
                    BitmapFactory.decodeResource(getResources(), R.drawable.flower2),
                    BitmapFactory.decodeResource(getResources(), R.drawable.abs),
                    BitmapFactory.decodeResource(getResources(), R.drawable.flower3),
                    BitmapFactory.decodeResource(getResources(), R.drawable.abs),
                    BitmapFactory.decodeResource(getResources(), R.drawable.flower4),
                    BitmapFactory.decodeResource(getResources(), R.drawable.abs),
                    BitmapFactory.decodeResource(getResources(), R.drawable.flower5)
            };
            petalBitmaps = new Bitmap[]{
                    om, am2, om2, om4, om5,
                    om6, om7, om8, om9
            };
            petals = new ArrayList<>();
            flowers = new ArrayList<>();
            final Matrix mtx = new Matrix();
            petals.add(new FallingBitmap(petalBitmaps[1], 10, 50));
            flowers.add(new SpinningBitmap(100, flowerBitmaps[1], 1, mtx, 5));
            final int bg = PrefsHelper.getInt(getApplicationContext(), "key_img_pos", 0);
            fallAnimEnabled = PrefsHelper.getBoolean(getApplicationContext(), "key_fall_anim", true);
            fallSpeed = PrefsHelper.getInt(getApplicationContext(), "key_fall_speed", 1);
            // Only the bundled background at the saved index is loaded here; the custom image.jpg
            // is first used when the engine becomes visible.
            background = BitmapFactory.decodeResource(getResources(), ImageData.backgrounds[bg]);
        }

        public final void drawFrame() {
            SurfaceHolder holder = surfaceHolder;
            if (running) {
                Canvas canvas = null;
                // The canvas is posted in finally, so the surface is unlocked even if drawScene
                // throws.
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        drawScene(canvas);
                    }
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                // Clearing any pending frame before posting keeps one frame queued at most.
                // Otherwise each extra call, from onOffsetsChanged or onSurfaceChanged, would
                // start a second loop and speed up the animation.
                handler.removeCallbacks(drawRunnable);
                // For example, with fallSpeed 1 the next frame runs about 100 ms later, about ten
                // frames per second; with 0 it is 16 ms, about sixty frames per second.
                if (visible) {
                    // The frame delay follows the chosen fall speed
                    handler.postDelayed(drawRunnable,
                            fallSpeed == 0 ? 16 :
                                    fallSpeed == 2 ? 333 :
                                            100);
                }
            }
        }

        /**
         * Each frame may spawn one petal and one flower, draws the background scaled to the full
         * canvas, then draws and moves each sprite and drops those that have left the screen.
         */
        public final void drawScene(Canvas canvas) {
            canvas.save();
            canvas.drawColor(Color.BLACK);
            // The size is read from the canvas on every frame, so spawn positions and the
            // background rectangle follow surface size changes.
            width = canvas.getWidth();
            height = canvas.getHeight();
            if (fallAnimEnabled) {
                // The threshold is drawn again each frame, from 20 to 29, so a petal appears every
                // 21 to 30 frames; at 100 ms per frame that is every 2.1 to 3 seconds.
                if (petalCounter > 20 + random.nextInt(10)) {
                    final Bitmap[] bitmaps = petalBitmaps;
                    lastPetalIndex = random.nextInt(bitmaps.length);
                    if (bitmaps[lastPetalIndex] != null) {
                        // x is taken modulo width. For example, with width 720 a draw of 850 gives
                        // x 130, so x always lies below both 1000 and the width.
                        double x = Math.random() * 1000;
                        int y = height;
                        petals.add(new FallingBitmap(bitmaps[lastPetalIndex], (int) (x % width), y));
                    }
                    petalCounter = 0;
                }
                petalCounter ++;
            }

            if (fallAnimEnabled) {
                // Flowers use a threshold from 15 to 29, so they spawn every 16 to 30 frames.
                if (flowerCounter > 15 + random.nextInt(15)) {
                    final Bitmap[] bitmaps = flowerBitmaps;
                    lastFlowerIndex = random.nextInt(bitmaps.length);
                    if (bitmaps[lastFlowerIndex] != null) {
                        final Matrix matrix = new Matrix();
                        // Each flower gets a downward step of 1 to 3 pixels per frame and a turn
                        // of 5 to 9 degrees per frame, with the sign chosen at random for either
                        // direction.
                        int speedY = 1 + random.nextInt(3);
                        int randomNum = 5 + random.nextInt(5);
                        if (random.nextBoolean()) {
                            randomNum *= -1;
                        }
                        double x = Math.random() * 1000;
                        flowers.add(new SpinningBitmap((int) (x % width), bitmaps[lastFlowerIndex], speedY, matrix, randomNum));
                    }
                    flowerCounter = 0;
                }
                flowerCounter ++;
            }
            // A null source rect draws the whole bitmap, stretched to the canvas size whatever its
            // own aspect ratio.
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), paint);
            if (fallAnimEnabled) {
                for (int i = 0; i < petals.size(); i++) {
                    // Half the bitmap size is subtracted so that (x, y) marks the center of the
                    // petal, not its top-left corner.
                    canvas.drawBitmap(petals.get(i).bitmap, petals.get(i).x - (petals.get(i).bitmap.getWidth() / 2), petals.get(i).y - (petals.get(i).bitmap.getHeight() / 2), null);
                    petals.get(i).y--;
                    if (petals.get(i).y < 0) {
                        // After a removal the next sprite shifts into index i, so i is stepped
                        // back to avoid skipping it.
                        petals.remove(i);
                        i--;
                    }
                }
            }
            if (fallAnimEnabled) {
                for (int i = 0; i < flowers.size(); i++) {
                    Bitmap bmpOriginal = flowers.get(i).bitmap;
                    // Rebuilt from reset each frame: the pre-concatenated steps move the bitmap to
                    // (x, y) and then turn it by angle plus rotationSpeed about its center, (x +
                    // w, y + h).
                    flowers.get(i).matrix.reset();
                    float w = flowers.get(i).bitmap.getWidth() / 2;
                    float h = flowers.get(i).bitmap.getHeight() / 2;
                    flowers.get(i).matrix.preRotate(flowers.get(i).angle, flowers.get(i).x + w, flowers.get(i).y + h);
                    flowers.get(i).matrix.preRotate(flowers.get(i).rotationSpeed, flowers.get(i).x + w, flowers.get(i).y + h);
                    flowers.get(i).matrix.preTranslate(flowers.get(i).x, flowers.get(i).y);

                    canvas.drawBitmap(flowers.get(i).bitmap, flowers.get(i).matrix, paint);
                    flowers.get(i).y += flowers.get(i).speedY;
                    flowers.get(i).angle += flowers.get(i).rotationSpeed;
                    // Flowers are removed only once their top edge passes the bottom of the
                    // canvas, so each one slides fully off the screen first.
                    if (flowers.get(i).y > height) {
                        flowers.remove(i);
                        i--;
                    }
                }
            }
        }

        @Override
        public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Redraws at once when the home screen scrolls; the removal in drawFrame stops this
            // from adding a second frame loop.
            drawFrame();
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public final void onSurfaceCreated(final SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Only allows drawing again; the first frame then comes from onSurfaceChanged or
            // onVisibilityChanged.
            running = true;
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing both flags and the pending frame stops the loop before the surface goes
            // away, so no frame tries to lock a destroyed surface.
            visible = false;
            handler.removeCallbacks(drawRunnable);
            running = false;
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();

            // Removes any posted frame so the handler does not call drawFrame on an engine that
            // has been destroyed.
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }

        /**
         * Each run draws one frame, and drawFrame posts this runnable again while visible, which
         * keeps the animation loop going.
         */
        private class FrameRunnable implements Runnable {
            @Override
            public void run() {
                drawFrame();
            }
        }


    }








}
