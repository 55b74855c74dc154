/*
 * Base for Glide data fetchers that read from app assets. loadData asks the subclass to open
 * assetPath, keeps the result in data and delivers it to the callback, and cleanup later passes
 * that same object to the subclass's close.
 */
package data;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Opens an asset path through a subclass and closes what was opened on cleanup.
 */
public abstract class AssetFetcherBase<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * The opened asset, kept only so cleanup can close it; null before loading and after cleanup.
     */
    public Object data;

    public AssetFetcherBase(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Object openAsset(AssetManager assetManager, String path) throws IOException;

    public abstract void close(Object data) throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            // A failed open calls onLoadFailed and returns, so onDataReady is not also called and
            // data keeps its earlier value.
            data = openAsset(assetManager, assetPath);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        // Unchecked cast: a subclass must return an instance of T from openAsset.
        callback.onDataReady((T) data);
    }

    @Override
    public void cleanup() {
        // Cleared before closing, so a second cleanup call finds null and closes nothing twice.
        Object opened = data;
        data = null;
        if (opened != null) {
            // Close errors are ignored; the data was already delivered.
            try {
                close(opened);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        // LOCAL marks the data as read from the device rather than fetched remotely.
        return DataSource.LOCAL;
    }
}
