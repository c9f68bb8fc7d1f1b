/*
 * Gates pickFiles on the democratic-appraisal AddEditActivity behind read and write storage. It
 * prompts under code 25 when either permission is missing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democratic_appraisal.activity.AddEditActivity;

public final class DemocraticAppraisalAddEditPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 25);
        }

    }

    /**
     * The activity must forward its result here. pickFiles runs only if both permissions come back
     * granted, and any other code is ignored.
     */
    public static void onRequestPermissionsResultWithMI(AddEditActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 25:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
            default:
        }
    }
}
