/*
 * Saves the pending fall speed under key_fall_speed in the private nagole_preferences file and
 * shows its label.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.Setting;

public final class SaveFallSpeedListener implements DialogInterface.OnClickListener {
    public final Setting setting;

    public SaveFallSpeedListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences sharedPreferences = setting.getSharedPreferences("nagole_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("key_fall_speed", setting.fallSpeed);
        // apply writes in the background and returns no result, unlike commit.
        edit.apply();

        // fallSpeed is used as an index, so it must lie within fallSpeedLabels; a value of 2 shows
        // the third label.
        setting.fallSpeedText.setText(setting.fallSpeedLabels[setting.fallSpeed]);
    }
}
