/*
 * Wraps the activity's openFilePicker in a read-external-storage check, requesting the permission
 * with code 42 when it is missing. The activity's result callback must pass the outcome to
 * onRequestPermissionsResult, which opens the picker on a grant and otherwise does nothing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddMeetingActivity;

public final class AddMeetingActivityStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetingActivity activity) {
        // hasSelfPermissions is true only if every listed permission is currently granted.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 42);
        }
    }

    public static void onRequestPermissionsResult(AddMeetingActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 42:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
                break;
        }
    }
}
