/*
 * Gates resetScanner on the camera permission, asking with request code 132 when it is missing.
 * The result handler calls it only for code 132 with every result granted. A denial leaves the
 * scanner untouched.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;

import permissions.dispatcher.PermissionUtils;

public final class MeetingSignInPermissions {

  private static final String[] cameraPermissions = { Manifest.permission.CAMERA };

  public static void requestCameraPermission(MeetingSignInActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
      activity.resetScanner();
    } else {
      ActivityCompat.requestPermissions(activity, cameraPermissions, 132);
    }
  }

  public static void handlePermissionResult(MeetingSignInActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 132:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.resetScanner();
        }
        break;
    }
  }

}
