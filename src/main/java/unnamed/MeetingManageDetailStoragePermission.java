/*
 * Opens the activity's current file once read-external-storage permission is granted, requesting
 * it with code 131 when it is missing. The activity forwards the system's answer to
 * onRequestPermissionsResult, which retries openCurrentFile only after a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingManageDetailActivity;

public final class MeetingManageDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetingManageDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 131);
        }
    }

    public static void onRequestPermissionsResult(MeetingManageDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 131:
                // Empty or denied results skip the call silently.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCurrentFile();
                }
                break;
        }
    }
}
