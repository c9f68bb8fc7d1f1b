/*
 * Opens AddCompanyPlanActivity's file picker only with read and write storage granted. It calls
 * the picker at once if both are held; otherwise it requests code 11 and opens the picker when
 * that result reports a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.company_plan.activity.AddCompanyPlanActivity;

public final class AddCompanyPlanPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddCompanyPlanActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 11);
        }
    }

    public static void onStoragePermissionResult(AddCompanyPlanActivity activity, int requestCode, int[] grantResults) {
        // The code must equal the 11 used above, or the result is taken to belong to another
        // request and ignored.
        if (requestCode == 11 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
