/*
 * Opens the system image picker with request code 1 when the storage or media permission is
 * already granted, and shows the consent dialog otherwise.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.MainActivity;

public final class ImagePickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final AlertDialog dialog;

    public ImagePickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.hasStoragePermissions(activity)) {
            activity.showConsentDialog();
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }

        // The chooser dialog is dismissed in both branches.
        dialog.dismiss();
    }
}
