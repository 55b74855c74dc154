// Stand-in for the image-loading library: only what this app calls.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

/** Reads an image's type and orientation from the start of its data. */
public interface ImageHeaderParser {
  /** The image type, or UNKNOWN. */
  ImageType b(InputStream is) throws IOException;

  /** The EXIF orientation, or -1 if none. */
  int c(InputStream is, ArrayPool byteArrayPool) throws IOException;

  enum ImageType {
    GIF,
    JPEG,
    RAW,
    PNG_A,
    PNG,
    WEBP_A,
    WEBP,
    UNKNOWN
  }
}
