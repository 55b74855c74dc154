package data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.a_2;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.R;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.util.*;

import pool.ArrayPool;
import util.ImageData;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageLoadingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ArrayPool pool = new ArrayPool();

    static class Cb implements DataFetcher.DataCallback<Object> {
        Object data;
        Exception error;
        @Override public void onDataReady(Object d) { data = d; }
        @Override public void onLoadFailed(Exception e) { error = e; }
    }

    @Test
    public void homeShowsBuiltInOrSavedImage() throws Exception {
        PrefsHelper.getPrefs(app).edit().putInt("key_img_pos", 3).putBoolean("key_choose_bg", true).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals((int) ImageData.images[3], shadowOf(a.displayImage.getDrawable()).getCreatedFromResId());
        File dir = new File(app.getFilesDir(), app.getString(R.string.app_name));
        dir.mkdirs();
        File image = new File(dir, "image.jpg");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        a.refreshBackground();
        Bitmap shown = ((BitmapDrawable) a.displayImage.getDrawable()).getBitmap();
        assertEquals(image.getPath(), shadowOf(shown).getCreatedFromPath());
    }

    static class P implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        final List<Integer> seen;
        P(int orientation, ImageType type, List<Integer> seen) {
            this.orientation = orientation; this.type = type; this.seen = seen;
        }
        @Override public ImageType b(InputStream is) throws IOException { seen.add(is.read()); is.read(); return type; }
        @Override public int c(InputStream is, ArrayPool p) throws IOException { seen.add(is.read()); is.read(); return orientation; }
    }

    @Test
    public void headerParsersInOrderFromStart() throws Exception {
        List<Integer> seen = new ArrayList<>();
        List<P> parsers = Arrays.asList(new P(-1, ImageType.UNKNOWN, seen), new P(6, ImageType.PNG, seen), new P(8, ImageType.JPEG, seen));
        assertEquals(-1, a_2.a(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, a_2.b(pool, null, parsers));
        assertTrue(seen.isEmpty());
        assertEquals(6, a_2.a(pool, new PushbackInputStream(new ByteArrayInputStream(new byte[]{10, 20, 30})), parsers));
        assertEquals(ImageType.PNG, a_2.b(pool, new PushbackInputStream(new ByteArrayInputStream(new byte[]{10, 20, 30})), parsers));
        assertEquals(Arrays.asList(10, 10, 10, 10), seen);
        assertEquals(-1, a_2.a(pool, new ByteArrayInputStream(new byte[]{1}), Collections.emptyList()));
        assertEquals(ImageType.UNKNOWN, a_2.b(pool, new ByteArrayInputStream(new byte[]{1}), Collections.emptyList()));
    }

    @Test
    public void inputStreamRewinderGivesSameBytesAgain() throws Exception {
        byte[] data = new byte[40000];
        new Random(1).nextBytes(data);
        InputStreamRewinder r = new InputStreamRewinder(new ByteArrayInputStream(data), pool);
        assertArrayEquals(data, ((InputStream) r.rewind()).readAllBytes());
        assertArrayEquals(data, ((InputStream) r.rewind()).readAllBytes());
    }

    @Test
    public void assetFetcherDeliversAndCloses() throws Exception {
        String path = "images/android-logo-mask.png";
        AssetFetcher f = new AssetFetcher(app.getAssets(), path);
        Cb cb = new Cb();
        f.loadData(Priority.NORMAL, cb);
        InputStream in = (InputStream) cb.data;
        assertArrayEquals(app.getAssets().open(path).readAllBytes(), in.readAllBytes());
        f.cleanup();
        assertThrows(IllegalStateException.class, in::read);
    }

    @Test
    public void uriFetcherReportsMissingContent() {
        UriFetcher<ParcelFileDescriptor> f = new UriFetcher<ParcelFileDescriptor>(app.getContentResolver(), Uri.parse("content://nowhere.test/x")) {
            @Override public Object loadResource(ContentResolver r, Uri u) throws FileNotFoundException { return r.openFileDescriptor(u, "r"); }
            @Override public void closeData(ParcelFileDescriptor d) throws IOException { d.close(); }
            @Override public Class<ParcelFileDescriptor> getDataClass() { return ParcelFileDescriptor.class; }
        };
        Cb cb = new Cb();
        f.loadData(Priority.NORMAL, cb);
        assertTrue(cb.error instanceof FileNotFoundException);
        assertNull(cb.data);
    }
}
