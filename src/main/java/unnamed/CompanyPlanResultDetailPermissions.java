/*
 * Calls CompanyPlanResultDetailActivity.openSelectedFile only when read external storage is
 * granted. It calls directly if access is held. Otherwise the request goes out with code 78, and
 * the call is made after the system reports a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.company_plan.activity.CompanyPlanResultDetailActivity;

public final class CompanyPlanResultDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(CompanyPlanResultDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openSelectedFile();
        } else {
            // The user's answer comes later through the activity's permission callback, which must
            // be forwarded here.
            ActivityCompat.requestPermissions(activity, storagePermissions, 78);
        }
    }

    public static void onStoragePermissionResult(CompanyPlanResultDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 78 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
