/*
 * Runs the activity's pickFiles once both external-storage read and write permission are granted,
 * and otherwise requests both with code 162. The activity hands the system's answer to
 * onRequestPermissionsResult, which calls pickFiles only when both were allowed.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting.activity.SendReportActivity3;

public final class SendReportActivity3StoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(SendReportActivity3 activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 162);
        }
    }

    public static void onRequestPermissionsResult(SendReportActivity3 activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 162:
                // A partial grant, such as read without write, is treated as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
                break;
        }
    }
}
