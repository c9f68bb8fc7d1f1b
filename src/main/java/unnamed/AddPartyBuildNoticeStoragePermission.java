/*
 * Runs the activity's call method only with read-external-storage permission. When the permission
 * is missing it is requested with code 51, and call waits until the activity passes a granted
 * result to onRequestPermissionsResult.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.notice.activity.AddPartyBuildNoticeActivity;

public final class AddPartyBuildNoticeStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddPartyBuildNoticeActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.call();
        } else {
            // Nothing runs here on denial, because the outcome of the prompt is only seen in the
            // result callback.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 51);
        }
    }

    public static void onRequestPermissionsResult(AddPartyBuildNoticeActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 51:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.call();
                }
                break;
        }
    }
}
