/*
 * Handles the activity's camera permission result for request code 126, calling startSignIn only
 * when the grant is complete; a denial produces no action.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;

public final class MeetSystemDetailCameraPermission {
    private static final String[] PERMISSIONS = {
            "android.permission.CAMERA"
    };

    public static void onRequestPermissionsResult(MeetSystemDetailActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 126:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startSignIn();
                }
                break;
        }
    }
}
