package pool;

import java.util.ArrayDeque;
import java.util.TreeMap;

/**
 * A bounded pool of byte arrays, so stream buffers can be reused instead of reallocated.
 */
public final class ArrayPool {
  /** Cap on the bytes held by the pool: 4 MB. */
  private static final int MAX_BYTES = 4 * 1024 * 1024;

  // A pooled array may be at most this many times larger than the size asked for.
  private static final int MAX_OVERSIZE = 8;

  private final TreeMap<Integer, ArrayDeque<byte[]>> free = new TreeMap<>();
  private int bytes;

  /** Returns an array of at least {@code size} bytes, pooled if one fits, otherwise new. */
  public synchronized byte[] get(int size) {
    Integer key = free.ceilingKey(size);
    if (key != null && key <= (long) size * MAX_OVERSIZE) {
      ArrayDeque<byte[]> arrays = free.get(key);
      byte[] array = arrays.poll();
      if (arrays.isEmpty()) {
        free.remove(key);
      }
      bytes -= array.length;
      return array;
    }
    return new byte[size];
  }

  /** Gives an array back; it is dropped if the pool would grow past its cap. */
  public synchronized void put(byte[] array) {
    if (array == null || array.length == 0 || bytes + array.length > MAX_BYTES) {
      return;
    }
    free.computeIfAbsent(array.length, k -> new ArrayDeque<>()).push(array);
    bytes += array.length;
  }
}
