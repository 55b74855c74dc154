// Stand-in for the image-loading library: only what this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import q.c_2;
import x.e_2;

/**
 * One request: a model (File, drawable resource id or http(s) URL) shown in an ImageView. There is
 * no cache: files are decoded afresh each time, so an overwritten file shows its newest content.
 */
public class i_2<T> {
  // The model each view should show last, so a late download can't overwrite a newer request.
  private static final Map<ImageView, Object> latest = new WeakHashMap<>();

  public final b_2 g;
  public final j_2 requests;
  public final Class<T> resourceClass;
  public final Context context;
  /** The model. */
  public Object L;
  /** Whether L was set. */
  public boolean N;
  /** The transition, or null for none. */
  public c_2 K;
  public e_2 options = new e_2();

  public i_2(b_2 g, j_2 requests, Class<T> resourceClass, Context context) {
    this.g = g;
    this.requests = requests;
    this.resourceClass = resourceClass;
    this.context = context;
  }

  /** Merges the options into this request's; later ones win. */
  public i_2<T> r(e_2 more) {
    options = options.merge(more);
    return this;
  }

  /** Shows the model in the view; URLs load on a background thread. Must run on the main thread. */
  public void t(ImageView view) {
    Object model = N ? L : null;
    latest.put(view, model);
    if (model instanceof Integer) {
      view.setImageResource((Integer) model);
      fadeIn(view);
    } else if (model instanceof File) {
      show(view, decodeFile(((File) model).getPath(), view.getResources().getDisplayMetrics()));
    } else if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
      view.setImageDrawable(null);
      String url = (String) model;
      Handler main = new Handler(Looper.getMainLooper());
      new Thread(() -> {
        Bitmap bitmap = download(url);
        main.post(() -> {
          if (latest.get(view) == model) {
            show(view, bitmap);
          }
        });
      }, "i_2-download").start();
    } else {
      view.setImageDrawable(null);
    }
  }

  private void show(ImageView view, Bitmap bitmap) {
    view.setImageBitmap(bitmap);
    if (bitmap != null) {
      fadeIn(view);
    }
  }

  private void fadeIn(ImageView view) {
    if (K != null) {
      view.setAlpha(0f);
      view.animate().alpha(1f).setDuration(K.duration);
    }
  }

  /** Decodes a file, halving its size while it is more than twice the screen's. */
  static Bitmap decodeFile(String path, DisplayMetrics screen) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, opts);
    int sample = 1;
    while (opts.outWidth / (sample * 2) >= screen.widthPixels
        && opts.outHeight / (sample * 2) >= screen.heightPixels) {
      sample *= 2;
    }
    opts.inJustDecodeBounds = false;
    opts.inSampleSize = sample;
    return BitmapFactory.decodeFile(path, opts);
  }

  /** Fetches and decodes an image; null on any failure. */
  static Bitmap download(String url) {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      try (InputStream in = conn.getInputStream()) {
        return BitmapFactory.decodeStream(in);
      }
    } catch (Exception e) {
      return null;
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }
  }
}
