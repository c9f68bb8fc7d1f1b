/*
 * Opens AddMyImpeachReportActivity's file picker only once read and write storage are allowed.
 * memoryWithMc either calls openFilePicker directly or prompts with code 48.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.impeach_report.activity.AddMyImpeachReportActivity;

public final class AddMyImpeachReportPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddMyImpeachReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 48);
        }

    }

    /**
     * The activity must route its result here. A denial of either permission leaves the picker
     * closed, and unrelated codes pass through untouched.
     */
    public static void onRequestPermissionsResultWithMI(AddMyImpeachReportActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 48:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
            default:
        }
    }
}
