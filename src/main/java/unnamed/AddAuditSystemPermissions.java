/*
 * Gates AddAuditSystemActivity's file selection behind external-storage read and write access:
 * requestPermissions calls startFileSelection at once when both are held, otherwise asks the
 * system, and onPermissionResult completes the call after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.audit_system.activity.AddAuditSystemActivity;

public final class AddAuditSystemPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AddAuditSystemActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.startFileSelection();
        } else {
            // Code 1 must match the check in onPermissionResult, or a grant never reaches
            // startFileSelection.
            ActivityCompat.requestPermissions(target, permissions, 1);
        }

    }

    public static void onPermissionResult(AddAuditSystemActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 1)
            return;
        // startFileSelection runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.startFileSelection();
        }
    }
}
