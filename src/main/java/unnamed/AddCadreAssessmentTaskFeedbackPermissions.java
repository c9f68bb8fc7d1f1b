/*
 * Gates AddCadreAssessmentTaskFeedbackActivity.selectFiles behind read and write external storage
 * permissions. If both are held the call is immediate; if not, the system is asked with code 8.
 * onStoragePermissionResult must receive the activity's permission result to complete the call.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.AddCadreAssessmentTaskFeedbackActivity;

public final class AddCadreAssessmentTaskFeedbackPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddCadreAssessmentTaskFeedbackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.selectFiles();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 8);
        }
    }

    public static void onStoragePermissionResult(AddCadreAssessmentTaskFeedbackActivity activity, int requestCode, int[] grantResults) {
        // selectFiles runs only if the code is 8 and every entry in a non-empty grant array is
        // granted.
        if (requestCode == 8 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.selectFiles();
        }
    }
}
