/*
 * Dialog button handler with an empty body, so a click adds no action of its own.
 */
package ui;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
