/*
 * Closes its dialog and then opens the store listing for this app's package, falling back to the
 * web page as openStoreListing does.
 */
package ui;

import android.content.DialogInterface;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.openStoreListing(activity.getPackageName());
    }
}
