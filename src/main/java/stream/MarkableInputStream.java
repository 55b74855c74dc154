package stream;

import androidx.annotation.NonNull;

import java.io.InputStream;

import pool.ArrayPool;

/**
 * Wraps a stream without mark support so it can be marked and reset, buffering in pooled arrays.
 */
public final class MarkableInputStream extends BufferedStream {
  public MarkableInputStream(@NonNull InputStream in, @NonNull ArrayPool pool) {
    super(in, pool);
  }
}
