// Stand-in for the image-loading library: only what this app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Starts requests for one Context. */
public final class j_2 {
  public final b_2 g;
  public final Context h_3;

  public j_2(b_2 g, Context h_3) {
    this.g = g;
    this.h_3 = h_3;
  }

  /** A request for a drawable resource. */
  public i_2<Drawable> k(Integer resourceId) {
    i_2<Drawable> request = new i_2<>(g, this, Drawable.class, h_3);
    request.L = resourceId;
    request.N = true;
    return request;
  }
}
