// Stand-in for the image-loading library: only what this app calls.
package com.bumptech.glide;

/** How urgent a load is. */
public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW
}
