package ui;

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
        int speed = setting.fallSpeed;
        Setting owner = setting;
        // Mode 0 is MODE_PRIVATE; the value goes under "key_fall_speed".
        SharedPreferences sharedPreferences = owner.getSharedPreferences("nagole_preferences", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("key_fall_speed", speed);
        // apply writes in the background, so the label update does not wait on disk.
        edit.apply();
        Setting current = setting;

        // fallSpeed must be a valid index into fallSpeedLabels, or this throws.
        setting.fallSpeedText.setText(current.fallSpeedLabels[setting.fallSpeed]);
    }
}
