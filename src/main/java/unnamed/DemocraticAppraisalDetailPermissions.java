/*
 * Wraps DemocraticApprasialDetailActivity.openSelectedFile in a read-storage check, with a result
 * handler for the prompt that memoryWithMc starts.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democratic_appraisal.activity.DemocraticApprasialDetailActivity;

public final class DemocraticAppraisalDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Checks first and prompts if the permission is missing. openSelectedFile runs in either
     * case once access is granted.
     */
    public static void memoryWithMc(DemocraticApprasialDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            // Code 88 links this prompt to the case in onRequestPermissionsResultWithMI, so the
            // two must stay equal.
            ActivityCompat.requestPermissions(activity, memoryPermission, 88);
        }

    }

    /**
     * The activity must forward its result here. A refusal leaves the file unopened, and other
     * codes are ignored.
     */
    public static void onRequestPermissionsResultWithMI(DemocraticApprasialDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 88:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
