/*
 * Puts CommitMyCorrectConditionActivity's pickFiles behind external-storage read and write access:
 * requestPermissions runs it directly when both are held or raises the system request, and
 * onPermissionResult runs it after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CommitMyCorrectConditionActivity;

public final class CommitMyCorrectConditionPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(CommitMyCorrectConditionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickFiles();
        } else {
            // Code 75 links this request to the check in onPermissionResult; keep the two equal or
            // a grant is silently ignored.
            ActivityCompat.requestPermissions(target, permissions, 75);
        }

    }

    public static void onPermissionResult(CommitMyCorrectConditionActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 75)
            return;
        // pickFiles runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.pickFiles();
        }
    }
}
