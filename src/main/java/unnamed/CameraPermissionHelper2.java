/*
 * Handles the result of the camera permission request made with code 116 for
 * JoinMeetingInfoFragment. A grant starts sign-in; a denial shows one of two tips.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.thought.fragment.JoinMeetingInfoFragment;

public final class CameraPermissionHelper2 {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    public static void handleCameraPermissionResult(JoinMeetingInfoFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 116) {
            // startSignIn runs only when PermissionUtils.verifyPermissions(grantResults) is true. Otherwise
            // PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS) picks which tip is shown.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startSignIn();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showCameraSettingTip();
            } else {
                fragment.showCameraPermissionTip();
            }
        }
    }
}
