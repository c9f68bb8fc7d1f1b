package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.TaskDetailActivity;

public final class TaskDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Asks only for read access, under code 168, unless it is already held.
     */
    public static void requestStoragePermission(TaskDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 168);
        }
    }

    /**
     * Code 168 must match the request above. A denial leaves the selected file unopened.
     */
    public static void onStoragePermissionResult(TaskDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 168 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
