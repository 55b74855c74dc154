// Stand-in for the ad library: a failed load (the stand-in never fails).
package ads;

public class AdLoadError {
}
