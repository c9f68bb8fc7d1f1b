/*
 * Lets the activity open its selected file only with read-external-storage permission, asking for
 * it with code 141 when it is missing. The activity must forward its permission result to
 * onRequestPermissionsResult, which opens the file if every result is a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeReplyDetailActivity;

public final class PartyBuildNoticeReplyDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(PartyBuildNoticeReplyDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 141);
        }
    }

    public static void onRequestPermissionsResult(PartyBuildNoticeReplyDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // A mismatch between this case and the requested code would leave grants unhandled.
            case 141:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
                break;
        }
    }
}
