package stream;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

/**
 * A buffered stream whose buffer comes from an {@link ArrayPool}. The buffer grows as needed so
 * that {@link #reset()} can go back to the mark, up to the mark's limit.
 */
public class BufferedStream extends FilterInputStream {
  private static final int INITIAL_SIZE = 16 * 1024;

  private final ArrayPool pool;
  private byte[] buf;
  // Valid bytes in buf, next byte to read, mark position (-1 when none) and mark limit.
  private int count;
  private int pos;
  private int markPos = -1;
  private int markLimit;

  public BufferedStream(@NonNull InputStream in, @NonNull ArrayPool pool) {
    super(in);
    this.pool = pool;
    this.buf = pool.get(INITIAL_SIZE);
  }

  private byte[] buffer() throws IOException {
    if (buf == null) {
      throw new IOException("Stream released");
    }
    return buf;
  }

  /** Reads more bytes into the buffer, keeping the marked bytes; returns the count or -1. */
  private int fill() throws IOException {
    byte[] b = buffer();
    if (markPos < 0) {
      pos = count = 0;
    } else if (pos >= b.length) {
      if (pos - markPos >= markLimit) {
        // The next byte is past the limit: drop the mark and its bytes.
        markPos = -1;
        pos = count = 0;
      } else if (markPos > 0) {
        // Move the marked bytes to the front.
        System.arraycopy(b, markPos, b, 0, count - markPos);
        pos -= markPos;
        count -= markPos;
        markPos = 0;
      } else {
        // Grow, at most to the mark limit.
        byte[] bigger = pool.get(Math.min(b.length * 2, markLimit));
        System.arraycopy(b, 0, bigger, 0, count);
        pool.put(b);
        buf = b = bigger;
      }
    }
    int n = in.read(b, pos, b.length - pos);
    if (n > 0) {
      count = pos + n;
    }
    return n;
  }

  @Override
  public synchronized int read() throws IOException {
    if (pos >= count && fill() <= 0) {
      return -1;
    }
    return buffer()[pos++] & 0xff;
  }

  @Override
  public synchronized int read(@NonNull byte[] b, int off, int len) throws IOException {
    byte[] own = buffer();
    if (len == 0) {
      return 0;
    }
    if (pos >= count) {
      // Nothing to keep and a large read: skip the buffer.
      if (markPos < 0 && len >= own.length) {
        return in.read(b, off, len);
      }
      if (fill() <= 0) {
        return -1;
      }
    }
    int n = Math.min(len, count - pos);
    System.arraycopy(buf, pos, b, off, n);
    pos += n;
    return n;
  }

  @Override
  public synchronized long skip(long n) throws IOException {
    buffer();
    if (n <= 0) {
      return 0;
    }
    if (pos >= count) {
      if (markPos < 0) {
        return in.skip(n);
      }
      if (fill() <= 0) {
        return 0;
      }
    }
    int skipped = (int) Math.min(n, count - pos);
    pos += skipped;
    return skipped;
  }

  @Override
  public synchronized int available() throws IOException {
    buffer();
    return count - pos + in.available();
  }

  @Override
  public synchronized void mark(int readLimit) {
    markLimit = readLimit;
    markPos = pos;
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  /** Goes back to the mark; throws if there is none or more than its limit was read since. */
  @Override
  public synchronized void reset() throws IOException {
    buffer();
    if (markPos < 0 || pos - markPos > markLimit) {
      throw new IOException("Mark invalid: read past its limit of " + markLimit + " bytes");
    }
    pos = markPos;
  }

  /** Gives the buffer back to the pool; the stream can't be read afterwards. */
  public synchronized void release() {
    if (buf != null) {
      pool.put(buf);
      buf = null;
    }
    markPos = -1;
  }

  @Override
  public void close() throws IOException {
    release();
    super.close();
  }
}
