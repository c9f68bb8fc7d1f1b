/*
 * Guards the activity's call method with read-external-storage permission, invoking it at once
 * when the permission is held and requesting it with code 52 otherwise. After the prompt, the
 * activity must relay the result to onRequestPermissionsResult, which invokes call only on a
 * grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.notice.activity.AddPartyBuildNoticeReplyActivity;

public final class AddPartyBuildNoticeReplyStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddPartyBuildNoticeReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.call();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 52);
        }
    }

    public static void onRequestPermissionsResult(AddPartyBuildNoticeReplyActivity activity, int requestCode, int[] grantResults) {
        // Other request codes are ignored.
        switch (requestCode) {
            case 52:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.call();
                }
                break;
        }
    }
}
