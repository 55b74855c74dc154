// Stand-in for the image-loading library: only what this app calls.
package q;

/** A transition: the view fades in over {@link #duration} ms once its image is set. */
public final class c_2 {
  public final int duration;

  private c_2(int duration) {
    this.duration = duration;
  }

  /** A 300 ms cross-fade. */
  public static c_2 b() {
    return new c_2(300);
  }
}
