/*
 * Records the chosen list index as the pending fall speed, so the third item gives 2;
 * SaveFallSpeedListener later stores and displays it.
 */
package ui;

import android.content.DialogInterface;

import com.lorrilio.roseflower.goldenroselivewallpaperhd.ui.Setting;

public final class FallSpeedSelectListener implements DialogInterface.OnClickListener {
    public final Setting setting;

    public FallSpeedSelectListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        setting.fallSpeed = i;
    }
}
