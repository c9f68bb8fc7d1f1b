/*
 * Opens a file picker in AddCadreAssessmentImplementActivity only when both read and write
 * external storage are granted. requestStoragePermission calls openFilePicker at once if they are
 * already held. Otherwise it asks with request code 6, and onStoragePermissionResult makes the
 * deferred call.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.AddCadreAssessmentImplementActivity;

public final class AddCadreAssessmentImplementPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddCadreAssessmentImplementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 6);
        }
    }

    public static void onStoragePermissionResult(AddCadreAssessmentImplementActivity activity, int requestCode, int[] grantResults) {
        // Results for any other code are ignored; an empty grant array, as from an interrupted
        // dialog, counts as a refusal.
        if (requestCode == 6 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
