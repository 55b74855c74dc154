package app.ads;

import client.OptionsParcel;

/** Options copied from an {@link OptionsParcel}. */
public final class AdOptions {
  /** Whether video ads should start muted. */
  public final boolean startMuted;

  /** Whether ad assets should be clickable to expand. */
  public final boolean clickToExpand;

  /** Whether ad should use a custom UI for video playback. */
  public final boolean customControls;

  /**
   * Copies the three flags at construction, so later changes to the parcel do not affect this
   * object.
   */
  public AdOptions(OptionsParcel options) {
    this.startMuted = options.startMuted;
    this.clickToExpand = options.clickToExpand;
    this.customControls = options.customControls;
  }
}
