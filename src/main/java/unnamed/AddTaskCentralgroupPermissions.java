/*
 * Runs AddTaskCentralgroupAcrivity.call only with read and write external storage granted. call
 * runs at once if both are held. Otherwise the request uses code 82, and onStoragePermissionResult
 * runs call after every permission is approved.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.activity.AddTaskCentralgroupAcrivity;

public class AddTaskCentralgroupPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddTaskCentralgroupAcrivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.call();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 82);
        }
    }

    public static void onStoragePermissionResult(AddTaskCentralgroupAcrivity activity, int requestCode, int[] grantResults) {
        // An empty or partly denied grant array fails verifyPermissions, so call is skipped.
        if (requestCode == 82 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.call();
        }
    }
}
