/*
 * Tests image-loading helpers: Glide's HeaderParserUtils, and this package's InputStreamRewinder,
 * AssetFetcher and UriFetcher. Cb records whichever fetcher callback fires. P is a fake header
 * parser that reads two bytes, records the first and returns a fixed answer. The numbers P records
 * show both the order in which parsers are asked and that each one reads from the stream's start.
 */
package data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.HeaderParserUtils;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageLoadingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ArrayPool pool = new LruArrayPool();

    /**
     * Keeps the last delivered data or error so a test can check which callback ran.
     */
    static class Cb implements DataFetcher.DataCallback<Object> {
        Object data;
        Exception error;
        @Override public void onDataReady(Object d) { data = d; }
        @Override public void onLoadFailed(Exception e) { error = e; }
    }

    /**
     * Its ByteBuffer overloads throw, so a test fails if a helper takes the buffer path instead of
     * the stream path.
     */
    static class P implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        final List<Integer> seen;
        P(int orientation, ImageType type, List<Integer> seen) {
            this.orientation = orientation; this.type = type; this.seen = seen;
        }
        @Override public ImageType getType(InputStream is) throws IOException { seen.add(is.read()); is.read(); return type; }
        @Override public ImageType getType(ByteBuffer b) { throw new UnsupportedOperationException(); }
        @Override public int getOrientation(InputStream is, ArrayPool p) throws IOException { seen.add(is.read()); is.read(); return orientation; }
        @Override public int getOrientation(ByteBuffer b, ArrayPool p) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void headerParsersInOrderFromStart() throws Exception {
        List<Integer> seen = new ArrayList<>();
        List<P> parsers = Arrays.asList(new P(-1, ImageType.UNKNOWN, seen), new P(6, ImageType.PNG, seen), new P(8, ImageType.JPEG, seen));
        // A null stream gives -1 and UNKNOWN without asking any parser, so seen stays empty.
        assertEquals(-1, HeaderParserUtils.getOrientation(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, HeaderParserUtils.getType(pool, null, parsers));
        assertTrue(seen.isEmpty());
        // Parser one answers -1, the unknown orientation, so parser two is asked and its 6 is
        // returned; parser three is never reached. getType works the same way and stops at PNG.
        assertEquals(6, HeaderParserUtils.getOrientation(pool, new PushbackInputStream(new ByteArrayInputStream(new byte[]{10, 20, 30})), parsers));
        assertEquals(ImageType.PNG, HeaderParserUtils.getType(pool, new PushbackInputStream(new ByteArrayInputStream(new byte[]{10, 20, 30})), parsers));
        // Four 10s, two from each call, prove the stream is rewound between parsers. Without the
        // rewind, the second parser would read 30 after the first had read 10 and 20.
        assertEquals(Arrays.asList(10, 10, 10, 10), seen);
        // An empty parser list gives the same -1 and UNKNOWN defaults.
        assertEquals(-1, HeaderParserUtils.getOrientation(pool, new ByteArrayInputStream(new byte[]{1}), Collections.emptyList()));
        assertEquals(ImageType.UNKNOWN, HeaderParserUtils.getType(pool, new ByteArrayInputStream(new byte[]{1}), Collections.emptyList()));
    }

    @Test
    public void inputStreamRewinderGivesSameBytesAgain() throws Exception {
        byte[] data = new byte[40000];
        // A fixed seed makes the 40000 random bytes the same on every run.
        new Random(1).nextBytes(data);
        InputStreamRewinder r = new InputStreamRewinder(new ByteArrayInputStream(data), pool);
        assertArrayEquals(data, ((InputStream) r.rewindAndGet()).readAllBytes());
        // The second rewind yields the full data again, so the rewinder keeps the consumed bytes
        // for rereading.
        assertArrayEquals(data, ((InputStream) r.rewindAndGet()).readAllBytes());
    }

    @Test
    public void assetFetcherDeliversAndCloses() throws Exception {
        String path = "images/android-logo-mask.png";
        AssetFetcher f = new AssetFetcher(app.getAssets(), path);
        Cb cb = new Cb();
        f.loadData(Priority.NORMAL, cb);
        InputStream in = (InputStream) cb.data;
        assertArrayEquals(app.getAssets().open(path).readAllBytes(), in.readAllBytes());
        // After cleanup closes the asset stream, reading it throws IllegalStateException.
        f.cleanup();
        assertThrows(IllegalStateException.class, in::read);
    }

    @Test
    public void uriFetcherReportsMissingContent() {
        // The authority is not registered, so openFileDescriptor throws FileNotFoundException,
        // which the fetcher must report through onLoadFailed.
        UriFetcher<ParcelFileDescriptor> f = new UriFetcher<ParcelFileDescriptor>(app.getContentResolver(), Uri.parse("content://nowhere.test/x")) {
            @Override public Object loadResource(ContentResolver r, Uri u) throws FileNotFoundException { return r.openFileDescriptor(u, "r"); }
            @Override public void closeData(ParcelFileDescriptor d) throws IOException { d.close(); }
            @Override public Class<ParcelFileDescriptor> getDataClass() { return ParcelFileDescriptor.class; }
        };
        Cb cb = new Cb();
        f.loadData(Priority.NORMAL, cb);
        assertTrue(cb.error instanceof FileNotFoundException);
        // A failed load delivers no data.
        assertNull(cb.data);
    }
}
