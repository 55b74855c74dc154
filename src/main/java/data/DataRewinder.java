package data;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Moves data back to its start so it can be read again.
 */
public interface DataRewinder<T> {
    @NonNull
    T rewind() throws IOException;

    void cleanup();

    interface Factory<T> {
        @NonNull
        DataRewinder<T> build(@NonNull T data);

        @NonNull
        Class<T> getDataClass();
    }
}
