package data;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;
import stream.BufferedStream;

/**
 * Lets callers read the same stream more than once by resetting it to the mark set in the
 * constructor.
 */
public final class InputStreamRewinder implements DataRewinder {
    public final BufferedStream bufferedStream;

    public InputStreamRewinder(InputStream inputStream, ArrayPool arrayPool) {
        BufferedStream bufferedStream = new BufferedStream(inputStream, arrayPool);
        this.bufferedStream = bufferedStream;
        // allows rewinding within the first 5 MB of the stream
        bufferedStream.mark(5242880);
    }

    @Override
    public final void cleanup() {
        this.bufferedStream.release();
    }

    @Override
    @NonNull
    public final Object rewind() throws IOException {
        BufferedStream bufferedStream = this.bufferedStream;
        // Moves back to that mark, so the next read starts at the first byte again.
        bufferedStream.reset();
        return bufferedStream;
    }

    public static final class Factory implements DataRewinder.Factory {
        public final ArrayPool byteArrayPool;

        @Override
        @NonNull
        public final DataRewinder build(@NonNull Object obj) {
            // The argument must be an InputStream, or this throws ClassCastException.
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
