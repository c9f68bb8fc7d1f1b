/*
 * Calls reopenSelectedFile on the activity only with read-external-storage permission, and
 * otherwise requests it under code 130. When the prompt closes, the activity must pass the result
 * here so the reopen happens after a grant; on denial nothing is called.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingFeedbackDetailActivity;

public final class MeetingFeedbackDetailStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetingFeedbackDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.reopenSelectedFile();
        } else {
            // The file is reopened later from onRequestPermissionsResult, not from this call.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 130);
        }
    }

    public static void onRequestPermissionsResult(MeetingFeedbackDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 130:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.reopenSelectedFile();
                }
                break;
        }
    }
}
