/*
 * Delays openSelectedFile until read-external-storage permission is granted. A held permission
 * opens the file now, and a missing one raises a request with code 123.
 * onRequestPermissionsResult, called by the activity with the outcome, completes the open only if
 * access was given.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportDetailActivity;

public final class MeetReportDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 123);
        }
    }

    public static void onRequestPermissionsResult(MeetReportDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
                break;
        }
    }
}
