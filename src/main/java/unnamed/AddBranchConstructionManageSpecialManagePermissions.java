/*
 * Guards AddBranchConstructionManageSpecialManageActivity's pickFiles with external-storage read
 * and write access: with both held requestPermissions runs it directly, otherwise it asks the
 * system, and onPermissionResult runs it once the request comes back granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageActivity;

public final class AddBranchConstructionManageSpecialManagePermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void requestPermissions(AddBranchConstructionManageSpecialManageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickFiles();
        } else {
            // Code 4 differs from the codes of the sibling helpers in this package and must equal
            // the value checked in onPermissionResult.
            ActivityCompat.requestPermissions(target, permissions, 4);
        }

    }

    public static void onPermissionResult(AddBranchConstructionManageSpecialManageActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 4)
            return;
        // pickFiles runs only when PermissionUtils.verifyPermissions accepts the grant results; results with other codes are
        // ignored here.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.pickFiles();
        }
    }
}
