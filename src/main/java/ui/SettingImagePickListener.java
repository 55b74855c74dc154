/*
 * Follows the same flow as the main screen's image chooser, but on Setting: with permission
 * granted it opens the image picker under request code 1, otherwise it shows the consent dialog,
 * and the chooser closes either way.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.Setting;

public final class SettingImagePickListener implements View.OnClickListener {
    public final Setting setting;
    public final AlertDialog dialog;

    public SettingImagePickListener(Setting setting, AlertDialog dialog) {
        this.setting = setting;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!setting.hasStoragePermissions(setting)) {
            setting.showConsentDialog();
        } else {
            setting.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
        dialog.dismiss();
    }
}
