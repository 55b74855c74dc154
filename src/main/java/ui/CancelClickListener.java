/*
 * Dismisses the activity's permissionDialog on click and leaves the activity open;
 * permissionDialog must already be assigned.
 */
package ui;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public CancelClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.permissionDialog.dismiss();
    }
}
