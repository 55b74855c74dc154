/*
 * Dialog button handler that closes its dialog and then finishes the MainActivity it was built
 * with, ending that screen.
 */
package ui;

import android.content.DialogInterface;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
