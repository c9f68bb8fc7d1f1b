/*
 * Opens the activity's current file only with read-external-storage permission, requesting it
 * under code 124 if it is missing. The activity must forward its permission result to
 * onRequestPermissionsResult, which opens the file after a grant and ignores a denial or any other
 * code.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetReportDetailActivity;

public final class MeetReportDetailPartManageStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 124);
        }
    }

    public static void onRequestPermissionsResult(MeetReportDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 124:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCurrentFile();
                }
                break;
        }
    }
}
