// Stand-in for the ad library: callbacks of a full-screen ad.
package ads;

public abstract class FullScreenAdCallback {
    public void clearAd() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }
}
