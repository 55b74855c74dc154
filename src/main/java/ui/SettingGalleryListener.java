/*
 * Closes the chooser and opens GalleryActivity from the Setting screen with request code 678, the
 * code Setting receives back with that activity's result.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.GalleryActivity;
import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.Setting;

public final class SettingGalleryListener implements View.OnClickListener {
    public final Setting setting;

    public final AlertDialog dialog;

    public SettingGalleryListener(Setting setting, AlertDialog dialog) {
        this.setting = setting;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        setting.startActivityForResult(new Intent(setting, GalleryActivity.class), 678);
    }
}
