// Stand-in for the image-loading library: only what this app calls.
package com.bumptech.glide;

import android.content.Context;

/** The loader's entry point, one per process. */
public final class b_2 {
  private static b_2 instance;

  public final Context context;

  private b_2(Context context) {
    this.context = context;
  }

  /** Returns the object that hands out request managers. */
  public static synchronized Retriever c(Context context) {
    if (instance == null) {
      instance = new b_2(context.getApplicationContext());
    }
    return new Retriever(instance);
  }

  /** Kept apart from b_2 so the static and instance methods named c don't clash. */
  public static final class Retriever {
    private final b_2 loader;

    Retriever(b_2 loader) {
      this.loader = loader;
    }

    /** Returns a request manager for an Activity, Context or a view's context. */
    public j_2 c(Context context) {
      return new j_2(loader, context);
    }
  }
}
