// Stand-in for the image-loading library: only what this app calls.
package h;

/** A disk cache strategy. */
public final class l_2 {
  /** Cache nothing on disk. */
  public static final l_2 a = new l_2("NONE");

  public final String name;

  private l_2(String name) {
    this.name = name;
  }
}
