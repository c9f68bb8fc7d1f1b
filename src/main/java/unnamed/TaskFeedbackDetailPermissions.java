/*
 * Opens TaskFeedbackDetailActivity's current file only with read external storage granted. It
 * calls openCurrentFile directly when access is held. Otherwise it requests code 170 and calls it
 * after onStoragePermissionResult sees a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.TaskFeedbackDetailActivity;

public final class TaskFeedbackDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(TaskFeedbackDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 170);
        }
    }

    public static void onStoragePermissionResult(TaskFeedbackDetailActivity activity, int requestCode, int[] grantResults) {
        // A mismatched code, a denial, or an empty grant array leaves the file unopened.
        if (requestCode == 170 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCurrentFile();
        }
    }
}
