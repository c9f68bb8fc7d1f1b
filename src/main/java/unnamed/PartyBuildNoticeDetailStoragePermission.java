/*
 * Calls the activity's reopenPendingFile only with read-external-storage permission, requesting it
 * with code 140 when it is absent. After the prompt, the activity relays the result to
 * onRequestPermissionsResult, which performs the reopen on a grant and does nothing otherwise.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeDetailActivity;

public final class PartyBuildNoticeDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(PartyBuildNoticeDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.reopenPendingFile();
        } else {
            // The pending file is not reopened here; that waits for the result callback.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 140);
        }
    }

    public static void onRequestPermissionsResult(PartyBuildNoticeDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 140:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.reopenPendingFile();
                }
                break;
        }
    }
}
