package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Utility methods for {@link com.bumptech.glide.load.ImageHeaderParser}s.
 */
public final class HeaderParserUtils {

  /**
   * Parses and returns the orientation for the image, or -1 if no orientation could be
   * obtained.
   *
   * @param byteArrayPool Passed to the parsers and to the stream wrapper used when the stream
   *     does not support marking.
   * @param is The input stream containing the image data.
   */
  public static int getOrientation(
      @NonNull ArrayPool byteArrayPool,
      @Nullable InputStream is,
      @NonNull List parsers)
      throws IOException {
    // A null stream gives -1 without asking any parser.
    if (is == null) {
      return -1;
    }

    // Every parser reads from the start of the data, so the stream must support reset; a stream
    // without mark support is wrapped first.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Allow up to 5 MB to be read before the stream is reset for the next parser.
    is.mark(5242880);
    // Parsers are tried in list order and the first result other than -1 wins; an empty list gives
    // -1.
    for (int i = 0; i < parsers.size(); i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        int result = parser.getOrientation(is, byteArrayPool);
        if (result != -1) {
          return result;
        }
      } finally {
        // Runs even on early return or exception, so the next parser or the caller gets the stream
        // back at the mark.
        is.reset();
      }
    }
    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull ArrayPool byteArrayPool,
      @Nullable InputStream is,
      @NonNull List parsers)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(5242880);
    // Same order rule: the first type other than UNKNOWN wins; an empty list gives UNKNOWN.
    for (int i = 0; i < parsers.size(); i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
