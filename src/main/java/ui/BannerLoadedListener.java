/*
 * Makes the activity's banner container visible once the banner ad loads; setupBanner keeps it
 * hidden until then.
 */
package ui;

import android.view.View;

import ads.AdLoadCallback;

public final class BannerLoadedListener extends AdLoadCallback {
    public final BaseActivity activity;

    public BannerLoadedListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAdLoaded() {
        activity.rootLayout.setVisibility(View.VISIBLE);
    }
}
