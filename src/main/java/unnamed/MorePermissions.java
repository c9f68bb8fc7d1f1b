/*
 * Reacts to the camera permission result for request code 136. A full grant starts sign-in. A
 * denial shows one toast when the system would still show a rationale, and a different toast
 * otherwise, as after a permanent refusal.
 */
package unnamed;

import android.Manifest;

import com.taldedor.intelligentparty.view.activity.MoreActivity;

import permissions.dispatcher.PermissionUtils;

public final class MorePermissions {
  private static final String[] cameraPermissions = { Manifest.permission.CAMERA };

  public static void handlePermissionResult(MoreActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 136:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.startSignIn();
        } else {
          if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
            activity.showCameraPermissionToast();
          } else {
            activity.showCameraSettingsToast();
          }
        }
        break;
    }
  }

}
