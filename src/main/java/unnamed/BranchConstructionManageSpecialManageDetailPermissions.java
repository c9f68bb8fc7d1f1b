/*
 * Guards BranchConstructionManageSpecialManageDetailActivity's openSelectedFile with
 * external-storage read access: requestPermissions opens the file straight away when it is held,
 * otherwise asks the system, and onPermissionResult opens it once the activity forwards a granted
 * result.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageSpecialManageDetailActivity;

public final class BranchConstructionManageSpecialManageDetailPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestPermissions(BranchConstructionManageSpecialManageDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 71);
        }

    }

    public static void onPermissionResult(BranchConstructionManageSpecialManageDetailActivity target, int requestCode, int[] grantResults) {
        // Only code 71, the one raised above, is handled; an empty grant array, delivered when the
        // request is interrupted, does not pass verifyPermissions.
        if (requestCode != 71)
            return;
        // openSelectedFile runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openSelectedFile();
        }
    }
}
