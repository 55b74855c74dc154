// Stand-in for the ad library: result of an interstitial load.
package interstitial;

import ads.AdLoadError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
