/*
 * OK button handler that only dismisses the dialog it was clicked in.
 */
package ui;

import android.content.DialogInterface;

public final class OkDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
