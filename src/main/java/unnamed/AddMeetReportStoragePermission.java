/*
 * Holds pickDocuments back until external-storage read and write access are both granted,
 * prompting with request code 35 when they are missing. When the prompt closes, the activity hands
 * the result to onRequestPermissionsResult, which calls pickDocuments only on a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_manage.activity.AddMeetReportActivity;

public final class AddMeetReportStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.pickDocuments();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 35);
        }
    }

    public static void onRequestPermissionsResult(AddMeetReportActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // This must equal the code passed to requestPermissions above, or the grant is never
            // acted on.
            case 35:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickDocuments();
                }
                break;
        }
    }
}
