// Stand-in for the ad library: an empty value.
package com.google.android.gms.internal.ads;

public class b2_2 {
}
