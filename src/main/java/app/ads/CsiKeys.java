package app.ads;

import common.Feature;

/** Holds the additional video CSI feature. */
public final class CsiKeys {

  /**
   * The feature is declared once here and also listed in allKeys, so both refer to the same
   * instance.
   */
  public static final Feature additionalVideoCsiKey =
      new Feature("additional_video_csi");

  /** All keys declared in this class. */
  public static final Feature[] allKeys = {CsiKeys.additionalVideoCsiKey};
}
