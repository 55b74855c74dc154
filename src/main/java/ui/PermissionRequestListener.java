/*
 * On click, requests the activity's media permission on API 33 and later, or its storage
 * permissions below that. Request code 123 is the code the activity's permission result comes back
 * with.
 */
package ui;

import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int requestCode;

    public PermissionRequestListener(BaseActivity activity) {
        this.activity = activity;
        requestCode = 123;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? activity.mediaPermissions : activity.storagePermissions;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
