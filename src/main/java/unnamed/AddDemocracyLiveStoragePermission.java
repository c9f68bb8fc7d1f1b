/*
 * Runs the activity's pickFile only when both external-storage read and write permissions are
 * granted, and otherwise asks for them under request code 19. The activity forwards the system's
 * answer to onRequestPermissionsResult, which calls pickFile after a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.morality_classroom.activity.AddDemocracyLiveActivity;

public final class AddDemocracyLiveStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddDemocracyLiveActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.pickFile();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 19);
        }
    }

    public static void onRequestPermissionsResult(AddDemocracyLiveActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 19:
                // A denial or an empty result array leaves the screen as it was, with no picker
                // and no message.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFile();
                }
                break;
        }
    }
}
