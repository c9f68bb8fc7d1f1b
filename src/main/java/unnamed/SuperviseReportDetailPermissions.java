/*
 * Lets the democracy SuperviseReportDetailActivity open its selected file only with read-storage
 * access. memoryWithMc either calls openSelectedFile directly or prompts with code 163.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democracy.activity.SuperviseReportDetailActivity;

public final class SuperviseReportDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(SuperviseReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 163);
        }

    }

    /**
     * The activity must forward its result here. Code 163 with access granted opens the file, and
     * a refusal or another code does nothing.
     */
    public static void onRequestPermissionsResultWithMI(SuperviseReportDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 163:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
