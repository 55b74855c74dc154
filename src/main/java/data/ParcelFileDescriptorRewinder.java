/*
 * Rewinds a ParcelFileDescriptor to its start so its file can be read again. rewindAndGet
 * delegates to the nested Rewinder, which seeks the descriptor's file position to offset zero and
 * returns the same descriptor. The Factory creates a new rewinder for each descriptor it receives.
 */
package data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder implements DataRewinder<ParcelFileDescriptor> {
    public final Rewinder rewinder;

    /**
     * Nothing is released here, because this class neither buffers nor closes the descriptor.
     */
    @Override
    public final void cleanup() {
    }

    @RequiresApi(api = 21)
    public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.rewinder = new Rewinder(parcelFileDescriptor);
    }

    @Override
    @NonNull
    @RequiresApi(api = 21)
    public final ParcelFileDescriptor rewindAndGet() throws IOException {
        return this.rewinder.rewind();
    }

    /**
     * Requires API 21 because android.system.Os, used for the seek, exists only from that level.
     */
    @RequiresApi(api = 21)
    public static final class Rewinder {
        public final ParcelFileDescriptor parcelFileDescriptor;

        public Rewinder(ParcelFileDescriptor parcelFileDescriptor) {
            this.parcelFileDescriptor = parcelFileDescriptor;
        }

        public final ParcelFileDescriptor rewind() throws IOException {
            try {
                ParcelFileDescriptor parcelFileDescriptor = this.parcelFileDescriptor;
                // Seeking to 0 from SEEK_SET moves the file position back to the first byte, so a
                // reader that had already consumed 4096 bytes starts over.
                Os.lseek(parcelFileDescriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return parcelFileDescriptor;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        }
    }

    @RequiresApi(api = 21)
    public static final class Factory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final DataRewinder build(@NonNull Object obj) {
            return new ParcelFileDescriptorRewinder((ParcelFileDescriptor) obj);
        }

        @Override
        @NonNull
        public final Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }
}
