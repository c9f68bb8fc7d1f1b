/*
 * Opens the activity's file picker only once both external-storage read and write permissions are
 * held, asking the system for them first when they are not. The activity must pass its permission
 * result to onRequestPermissionsResult, which matches request code 22 and retries the picker only
 * if every permission was granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.morality_classroom.activity.AddDemocracyLiveReportActivity;

public final class AddDemocracyLiveReportStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddDemocracyLiveReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 22);
        }
    }

    public static void onRequestPermissionsResult(AddDemocracyLiveReportActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 22:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
                break;
        }
    }
}
