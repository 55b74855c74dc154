/*
 * Supplies asset bytes as an InputStream: openAsset opens the named entry through the
 * AssetManager, getDataClass reports InputStream as the produced type, and close shuts the stream
 * it is handed.
 */
package data;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends AssetFetcherBase {
    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object openAsset(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    public AssetFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    /**
     * The argument is cast to InputStream, so only a stream returned by openAsset belongs here.
     */
    @Override
    public final void close(Object data) throws IOException {
        ((InputStream) data).close();
    }
}
