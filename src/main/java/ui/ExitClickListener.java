/*
 * Dismisses permissionDialog and then finishes the activity, so the dialog closes before its host
 * screen ends.
 */
package ui;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ExitClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.permissionDialog.dismiss();
        activity.finish();
    }
}
