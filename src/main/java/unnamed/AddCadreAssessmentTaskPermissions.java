/*
 * Runs AddCadreAssessmentTaskActivity.selectFiles once read and write storage access is held. It
 * runs directly when both are already granted, and otherwise after the system grants the request
 * made with code 7.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.AddCadreAssessmentTaskActivity;

public final class AddCadreAssessmentTaskPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddCadreAssessmentTaskActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.selectFiles();
        } else {
            // The request is asynchronous, so nothing runs here; the outcome arrives later at the
            // activity's permission callback.
            ActivityCompat.requestPermissions(activity, storagePermissions, 7);
        }
    }

    public static void onStoragePermissionResult(AddCadreAssessmentTaskActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 7 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.selectFiles();
        }
    }
}
