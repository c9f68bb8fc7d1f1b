/*
 * Lets the activity open its file picker only with both external-storage read and write
 * permission. A missing grant triggers a system request under code 45. onRequestPermissionsResult,
 * called from the activity with the outcome, opens the picker only if both permissions were
 * allowed.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting.activity.AddMeetingManageFeedbackActivity;

public final class AddMeetingManageFeedbackStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetingManageFeedbackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 45);
        }
    }

    public static void onRequestPermissionsResult(AddMeetingManageFeedbackActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 45:
                // If the user allows read but denies write, verifyPermissions is false and the
                // picker stays closed.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
                break;
        }
    }
}
