/*
 * Shows the activity's file through showReadFile only with read-external-storage permission,
 * requesting it with code 165 when it is missing. The activity forwards the outcome of the prompt
 * to onRequestPermissionsResult, which calls showReadFile after a grant; a denial ends silently.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.morality_classroom.activity.SuperviseReportDetailActivity;

public final class SuperviseReportDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(SuperviseReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.showReadFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 165);
        }
    }

    public static void onRequestPermissionsResult(SuperviseReportDetailActivity activity, int requestCode, int[] grantResults) {
        // Codes other than 165 are ignored.
        switch (requestCode) {
            case 165:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.showReadFile();
                }
                break;
        }
    }
}
