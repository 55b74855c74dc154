// Stand-in for the ad library: an interstitial that shows nothing and closes at once.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestBuilder;
import ads.FullScreenAdCallback;

public class InterstitialAd {
    private FullScreenAdCallback callback;

    /** Answers on the main thread with a new ad. */
    public static void load(Context context, String adUnitId, AdRequestBuilder request,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenAdCallback cb = callback;
        if (cb != null) {
            cb.clearAd();
            cb.onAdShown();
            cb.onAdClosed();
        }
    }
}
