/*
 * Routes interstitial events back to its activity: clearAd nulls the activity's interstitialAd, so
 * showInterstitial skips it until a new ad loads, and closing the ad calls onAdDismissed.
 */
package ui;

import ads.FullScreenAdCallback;

public final class InterstitialCallback extends FullScreenAdCallback {
    public final BaseActivity owner;

    public InterstitialCallback(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void clearAd() {
        owner.interstitialAd = null;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
        owner.onAdDismissed();
    }
}
