/*
 * Checks read-external-storage permission before openImagePicker runs. If the permission is held
 * the picker opens at once; if not, the system prompt is shown with code 37 and the picker waits
 * for onRequestPermissionsResult, which the activity must call.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemActivity;

public final class AddMeetSystemStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetSystemActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openImagePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 37);
        }
    }

    public static void onRequestPermissionsResult(AddMeetSystemActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 37:
                // An empty grant array, as after a cancelled prompt, counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openImagePicker();
                }
                break;
        }
    }
}
