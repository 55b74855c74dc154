// Stand-in for the ad library: a value.
package com.google.android.gms.internal.ads;

public class fo {
}
