/*
 * Puts AddBranchConstructionManageReportActivity's pickFiles behind external-storage read and
 * write access: requestPermissions runs it directly when both are held or raises the system
 * request, and onPermissionResult, which must receive the activity's permission callbacks, runs it
 * once the request is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageReportActivity;

public final class AddBranchConstructionManageReportPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AddBranchConstructionManageReportActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickFiles();
        } else {
            // Request code 3 is the value onPermissionResult filters on; changing one without the
            // other loses the grant.
            ActivityCompat.requestPermissions(target, permissions, 3);
        }

    }

    public static void onPermissionResult(AddBranchConstructionManageReportActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 3)
            return;
        // pickFiles runs only when PermissionUtils.verifyPermissions accepts the grant results; results with other codes are
        // ignored.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.pickFiles();
        }
    }
}
