/*
 * Gates AddBranchChangeReportActivity's file picker behind external-storage read and write access;
 * requestPermissions opens it immediately if already granted, otherwise asks the system, and
 * onPermissionResult, fed the activity's permission results, opens it after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.branch_change.activity.AddBranchChangeReportActivity;

public final class AddBranchChangeReportPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AddBranchChangeReportActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 2);
        }

    }

    public static void onPermissionResult(AddBranchChangeReportActivity target, int requestCode, int[] grantResults) {
        // Code 2 pairs this handler with the request above; results of the activity's other
        // requests fall through untouched.
        if (requestCode != 2)
            return;
        // openFilePicker runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openFilePicker();
        }
    }
}
