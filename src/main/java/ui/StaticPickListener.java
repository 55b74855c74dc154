/*
 * Closes the chooser dialog, then opens GalleryActivity from MainActivity under request code 786,
 * the code MainActivity receives back with that activity's result.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.GalleryActivity;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

public final class StaticPickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public StaticPickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.startActivityForResult(new Intent(activity, GalleryActivity.class), 786);
    }
}
