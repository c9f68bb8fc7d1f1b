/*
 * Lets DivideWorkReportDetailActivity open its selected file only with read-storage access.
 * memoryWithMc either opens it directly or prompts under code 92.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.divide_work_report.activity.DivideWorkReportDetailActivity;

public final class DivideWorkReportDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(DivideWorkReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 92);
        }

    }

    /**
     * The activity must forward its result here. Code 92 with access granted opens the file; a
     * refusal or another code does nothing.
     */
    public static void onRequestPermissionsResultWithMI(DivideWorkReportDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 92:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
