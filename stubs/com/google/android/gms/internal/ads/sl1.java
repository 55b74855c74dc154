// Stand-in for the ad library: an event value.
package com.google.android.gms.internal.ads;

public class sl1 {
}
