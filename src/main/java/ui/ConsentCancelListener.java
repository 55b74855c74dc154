/*
 * Cancel button of the consent dialog, which closes it without requesting permissions.
 */
package ui;

import android.content.DialogInterface;

public final class ConsentCancelListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
