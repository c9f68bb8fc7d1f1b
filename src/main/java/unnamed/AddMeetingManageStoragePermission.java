/*
 * Opens the file picker for the activity once external-storage read and write permission are
 * granted, and otherwise issues a request with code 44. The activity passes the system's reply to
 * onRequestPermissionsResult, which opens the picker on success and drops a denial.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting.activity.AddMeetingManageActivity;

public final class AddMeetingManageStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetingManageActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 44);
        }
    }

    public static void onRequestPermissionsResult(AddMeetingManageActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // The request and the result share this code, so changing one requires changing the
            // other.
            case 44:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
                break;
        }
    }
}
