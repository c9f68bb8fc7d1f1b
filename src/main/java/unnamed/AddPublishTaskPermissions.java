/*
 * Guards AddPublishTaskActivity.openFilePicker with read and write external storage permissions.
 * It calls the picker now if both are granted, or requests them with code 58.
 * onStoragePermissionResult then calls it if every permission was approved.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.AddPublishTaskActivity;

public final class AddPublishTaskPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddPublishTaskActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            // The answer arrives asynchronously, so the picker call is deferred to the result
            // handler.
            ActivityCompat.requestPermissions(activity, storagePermissions, 58);
        }
    }

    public static void onStoragePermissionResult(AddPublishTaskActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 58 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
