/*
 * Asks only for read access to external storage before
 * CadreAssessmentDetailActivity.onStoragePermissionGranted runs. That method runs immediately if
 * read access is held. Otherwise the request goes out with code 72, and it runs from
 * onStoragePermissionResult once granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentDetailActivity;

public final class CadreAssessmentDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(CadreAssessmentDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.onStoragePermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 72);
        }
    }

    public static void onStoragePermissionResult(CadreAssessmentDetailActivity activity, int requestCode, int[] grantResults) {
        // With a single permission the grant array has one entry, and that entry must be granted.
        if (requestCode == 72 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.onStoragePermissionGranted();
        }
    }
}
