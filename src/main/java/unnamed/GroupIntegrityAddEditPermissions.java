/*
 * Opens the file picker of the group-integrity AddEditActivity only once read and write storage
 * are granted. memoryWithMc calls openFilePicker directly or prompts under code 27.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.group_integrity.activity.AddEditActivity;

public final class GroupIntegrityAddEditPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 27);
        }

    }

    /**
     * Both permissions must come back granted for the picker to open. Other codes are ignored.
     */
    public static void onRequestPermissionsResultWithMI(AddEditActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 27:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
            default:
        }
    }
}
