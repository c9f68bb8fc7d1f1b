/*
 * Opens the activity's selected file only after read-external-storage permission is confirmed,
 * asking for it under request code 87 when it is absent. The activity relays the system's reply to
 * onRequestPermissionsResult, which calls openSelectedFile on a grant and does nothing on a
 * denial.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.morality_classroom.activity.DemocracyLiveDetailActivity;

public final class DemocracyLiveDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(DemocracyLiveDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 87);
        }
    }

    public static void onRequestPermissionsResult(DemocracyLiveDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 87:
                // Empty results, as from a cancelled prompt, are treated as denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
                break;
        }
    }
}
