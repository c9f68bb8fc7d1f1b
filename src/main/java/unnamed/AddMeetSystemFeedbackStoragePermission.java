/*
 * Opens the activity's file picker once read-external-storage permission is available, requesting
 * it under code 39 when it is not. The activity must forward the answer to
 * onRequestPermissionsResult, which opens the picker after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemFeedbackActivity;

public final class AddMeetSystemFeedbackStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetSystemFeedbackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 39);
        }
    }

    public static void onRequestPermissionsResult(AddMeetSystemFeedbackActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Results for any other request code fall through untouched, so the activity can
            // forward every result here.
            case 39:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
                break;
        }
    }
}
