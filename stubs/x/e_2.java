// Stand-in for the image-loading library: only what this app calls.
package x;

import h.l_2;

/**
 * Request options. Both are cache settings; the stand-in loader keeps no cache, so it honours them
 * by default and only holds them.
 */
public final class e_2 {
  /** Skip the memory cache. */
  public boolean skipMemoryCache;
  /** Disk cache strategy, or null if not set. */
  public l_2 diskCacheStrategy;

  /** Options that skip the memory cache. */
  public static e_2 s() {
    e_2 o = new e_2();
    o.skipMemoryCache = true;
    return o;
  }

  /** Options with the given disk cache strategy. */
  public static e_2 r(l_2 strategy) {
    e_2 o = new e_2();
    o.diskCacheStrategy = strategy;
    return o;
  }

  /** This merged with other; other's set values win. */
  public e_2 merge(e_2 other) {
    e_2 o = new e_2();
    o.skipMemoryCache = skipMemoryCache || other.skipMemoryCache;
    o.diskCacheStrategy = other.diskCacheStrategy != null ? other.diskCacheStrategy : diskCacheStrategy;
    return o;
  }
}
