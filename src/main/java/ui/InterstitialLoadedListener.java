/*
 * On ad load, makes the activity's rootLayout visible, the same container setupBanner hides;
 * rootLayout must already be assigned.
 */
package ui;

import android.view.View;

import ads.AdLoadCallback;

public final class InterstitialLoadedListener extends AdLoadCallback {
    public final BaseActivity activity;

    public InterstitialLoadedListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAdLoaded() {
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
