/*
 * Checks read-external-storage permission before the activity's openSelectedFile runs, requesting
 * it with code 129 when it is not yet held. The activity relays the outcome to
 * onRequestPermissionsResult, which opens the file after a grant; a denial leaves the screen
 * unchanged.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemReportDetailActivity;

public final class MeetSystemReportDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetSystemReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 129);
        }
    }

    public static void onRequestPermissionsResult(MeetSystemReportDetailActivity activity, int requestCode, int[] grantResults) {
        // Only code 129 is handled; other results pass through.
        switch (requestCode) {
            case 129:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
                break;
        }
    }
}
