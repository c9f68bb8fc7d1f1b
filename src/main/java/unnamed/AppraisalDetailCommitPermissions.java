/*
 * Guards AppraisalDetailCommitActivity's pickPhotos with camera plus external-storage read and
 * write access; requestPermissions runs it at once when all three are held, otherwise asks the
 * system, and onPermissionResult runs it after the user grants.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalDetailCommitActivity;

public final class AppraisalDetailCommitPermissions {
    private static final String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AppraisalDetailCommitActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickPhotos();
        } else {
            // Code 68 is the value onPermissionResult filters on, so both must change together;
            // because all three permissions are requested, refusing only the camera still blocks
            // pickPhotos.
            ActivityCompat.requestPermissions(target, permissions, 68);
        }

    }

    public static void onPermissionResult(AppraisalDetailCommitActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 68)
            return;
        // Results with other codes are ignored; pickPhotos runs only when PermissionUtils.verifyPermissions accepts the grant
        // results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.pickPhotos();
        }
    }
}
