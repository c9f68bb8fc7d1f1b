/*
 * Calls chooseFiles only when read-external-storage permission is held, and otherwise requests it
 * with code 38. The activity must route its permission result to onRequestPermissionsResult, where
 * a grant triggers chooseFiles and a denial does nothing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemExperienceActivity;

public final class AddMeetSystemExperienceStoragePermission {
    /**
     * Only read access is requested here; write access is not part of the check.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(AddMeetSystemExperienceActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.chooseFiles();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 38);
        }
    }

    public static void onRequestPermissionsResult(AddMeetSystemExperienceActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 38:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.chooseFiles();
                }
                break;
        }
    }
}
