/*
 * Reacts to the fragment's camera permission result for request code 115; this class does not
 * issue the request itself.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.JoinMeetingInfoFragment;

public final class JoinMeetingInfoCameraPermission {
    private static final String[] PERMISSIONS = {
            "android.permission.CAMERA"
    };

    public static void onRequestPermissionsResult(JoinMeetingInfoFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 115:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openSignIn();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                    fragment.showCameraSettingTip();
                } else {
                    fragment.showScanPermissionTip();
                }
                break;
        }
    }
}
