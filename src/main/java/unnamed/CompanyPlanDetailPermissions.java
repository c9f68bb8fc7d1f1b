/*
 * Lets CompanyPlanDetailActivity open its current file only with read external storage granted. It
 * calls openCurrentFile at once, or requests with code 76 and calls it after approval arrives
 * through onStoragePermissionResult.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.company_plan.activity.CompanyPlanDetailActivity;

public final class CompanyPlanDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(CompanyPlanDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 76);
        }
    }

    public static void onStoragePermissionResult(CompanyPlanDetailActivity activity, int requestCode, int[] grantResults) {
        // The code must match the 76 used for the request, and the grant array must be non-empty
        // and all granted.
        if (requestCode == 76 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCurrentFile();
        }
    }
}
