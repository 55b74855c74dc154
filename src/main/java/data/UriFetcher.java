/*
 * Loads data for a content Uri through a ContentResolver. loadData calls the subclass's
 * loadResource, keeps the result in data and passes it to the callback, and cleanup later closes
 * that same object through closeData. The source is reported as local, and cancel does nothing.
 */
package data;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriFetcher<T> implements DataFetcher<T> {
    public T data;
    public final ContentResolver resolver;
    public final Uri uri;

    @Override
    public final void cancel() {
    }

    public abstract void closeData(T t) throws IOException;

    @Override
    @NonNull
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract Object loadResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    public UriFetcher(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            // The result is cast to T without a check; only FileNotFoundException becomes
            // onLoadFailed, and any other exception leaves this method.
            T open = (T) loadResource(this.resolver, this.uri);
            // Kept so that cleanup can close it later.
            this.data = open;
            dataCallback.onDataReady(open);
        } catch (FileNotFoundException e) {
            Log.isLoggable("LocalUriFetcher", 3);
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        T t = this.data;
        // Null when loadData never ran or the open failed, so there is nothing to close; an
        // IOException from closing is ignored.
        if (t != null) {
            try {
                closeData(t);
            } catch (IOException unused) {
            }
        }
    }
}
