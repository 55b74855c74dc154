/*
 * Opens this app's own store listing through openStoreListing and then dismisses permissionDialog,
 * which must already be assigned.
 */
package ui;

import android.view.View;

public final class RateClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public RateClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openStoreListing(activity.getPackageName());
        activity.permissionDialog.dismiss();
    }
}
