/*
 * Guards AddBranchConstructionManageSpecialManageDetailTaskActivity's openFilePicker with
 * external-storage read and write access: requestPermissions opens the picker straight away when
 * the app holds both, otherwise asks the system, and onPermissionResult opens it after the user
 * grants.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageDetailTaskActivity;

public final class AddBranchConstructionManageSpecialManageDetailTaskPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AddBranchConstructionManageSpecialManageDetailTaskActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openFilePicker();
        } else {
            // Code 5 is what onPermissionResult accepts; the activity must forward its
            // onRequestPermissionsResult arguments there for the picker to open after a grant.
            ActivityCompat.requestPermissions(target, permissions, 5);
        }

    }

    public static void onPermissionResult(AddBranchConstructionManageSpecialManageDetailTaskActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 5)
            return;
        // openFilePicker runs only when PermissionUtils.verifyPermissions accepts the grant results; results with other codes
        // are ignored here.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openFilePicker();
        }
    }
}
