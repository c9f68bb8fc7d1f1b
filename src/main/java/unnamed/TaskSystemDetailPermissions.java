/*
 * Calls TaskSystemDatailActivity.openSelectedFile once read external storage is granted. The call
 * is immediate if access is held. Otherwise it follows the grant reported for request code 174,
 * which the activity must forward to onStoragePermissionResult.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.activity.TaskSystemDatailActivity;

public final class TaskSystemDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(TaskSystemDatailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openSelectedFile();
        } else {
            // Nothing opens here; the answer comes back asynchronously through the permission
            // callback.
            ActivityCompat.requestPermissions(activity, storagePermissions, 174);
        }
    }

    public static void onStoragePermissionResult(TaskSystemDatailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 174 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
