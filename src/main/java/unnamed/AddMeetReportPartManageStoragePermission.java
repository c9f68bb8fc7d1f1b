/*
 * Guards openImagePicker with external-storage read and write permission. checkAndRequestStorage
 * either opens the picker now or raises the system prompt with code 36. The matching
 * onRequestPermissionsResult, fed by the activity, opens it later only if the grant covers both
 * permissions.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddMeetReportActivity;

public final class AddMeetReportPartManageStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openImagePicker();
        } else {
            // The result arrives later in the activity's permission callback, not here.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 36);
        }
    }

    public static void onRequestPermissionsResult(AddMeetReportActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 36:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openImagePicker();
                }
                break;
        }
    }
}
