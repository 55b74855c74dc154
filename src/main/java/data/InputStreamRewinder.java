/*
 * Wraps a stream in a pooled buffered stream and marks its start so the same bytes can be read
 * again. rewindAndGet resets to that mark and returns the buffered stream, and cleanup gives its
 * buffer back to the pool. The nested Factory builds one rewinder per stream, all sharing the
 * ArrayPool it was given.
 */
package data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRewinder implements DataRewinder {
    public final RecyclableBufferedInputStream bufferedStream;

    public InputStreamRewinder(InputStream inputStream, ArrayPool arrayPool) {
        RecyclableBufferedInputStream bufferedStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        this.bufferedStream = bufferedStream;
        // allows rewinding within the first 5 MB of the stream
        bufferedStream.mark(5242880);
    }

    @Override
    public final void cleanup() {
        // Returns the buffer array to the pool passed to the constructor.
        this.bufferedStream.release();
    }

    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream bufferedStream = this.bufferedStream;
        // Moves back to the mark set in the constructor; once more than the mark limit has been
        // read, the mark is no longer valid and reset can throw.
        bufferedStream.reset();
        return bufferedStream;
    }

    public static final class Factory implements DataRewinder.Factory {
        public final ArrayPool byteArrayPool;

        @Override
        @NonNull
        public final DataRewinder build(@NonNull Object obj) {
            // The object must be an InputStream; each call wraps it in a new buffered stream.
            return new InputStreamRewinder((InputStream) obj, this.byteArrayPool);
        }

        public Factory(ArrayPool arrayPool) {
            this.byteArrayPool = arrayPool;
        }

        @Override
        @NonNull
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
