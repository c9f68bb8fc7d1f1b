/*
 * Handles the outcome of the camera permission request for a JoinMeetingInfoFragment. A grant
 * opens sign-in, and a denial shows one of two tips depending on whether the system would still
 * show a rationale.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.JoinMeetingInfoFragment;

/**
 * 相机权限申请结果处理
 */
public final class CameraPermissionHelper {

    /**
     * Results carrying any other request code are ignored by handleCameraPermissionResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 114;

    /**
     * 相机权限
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * 申请相机权限的回调
     */
    public static void handleCameraPermissionResult(JoinMeetingInfoFragment targetFragment, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Camera permission request was granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                targetFragment.openSignIn();
                return;
            }

            // Permission request was denied.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(targetFragment, CAMERA_PERMISSIONS)) {
                targetFragment.showCameraSettingTip();
                return;
            }
            targetFragment.showCameraPermissionTip();
        }
    }
}
