/*
 * Guards AddDivideWorkReportActivity.pickImages with read and write storage access. The picker
 * opens directly when access is held; otherwise a prompt under code 23 is shown.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.divide_work_report.activity.AddDivideWorkReportActivity;

public final class AddDivideWorkReportPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDivideWorkReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickImages();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 23);
        }

    }

    /**
     * Must receive the activity's permission result. Only code 23 with every result granted leads
     * to pickImages, and any other outcome does nothing.
     */
    public static void onRequestPermissionsResultWithMI(AddDivideWorkReportActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 23:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickImages();
                }
            default:
        }
    }
}
