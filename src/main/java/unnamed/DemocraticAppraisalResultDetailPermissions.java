/*
 * Lets DemocraticApprasialResultDetailActivity open its selected file once read storage is held.
 * memoryWithMc either calls openSelectedFile at once or prompts with code 90.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democratic_appraisal.activity.DemocraticApprasialResultDetailActivity;

public final class DemocraticAppraisalResultDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(DemocraticApprasialResultDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 90);
        }

    }

    /**
     * The activity must pass its result here. Only code 90 with access granted opens the file, and
     * a refusal does nothing.
     */
    public static void onRequestPermissionsResultWithMI(DemocraticApprasialResultDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 90:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
