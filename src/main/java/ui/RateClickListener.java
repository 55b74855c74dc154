package ui;

import android.view.View;

public final class RateClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public RateClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity owner = activity;
        owner.openStoreListing(owner.getPackageName());

        // The dialog closes after the store page has been requested.
        owner.permissionDialog.dismiss();
    }
}
