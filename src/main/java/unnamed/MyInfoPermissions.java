/*
 * Needs both camera and read-storage permissions before calling onCameraPermissionGranted. It asks
 * for them together with request code 139 when either is missing. If either is denied, the handler
 * shows one tip when a rationale would still be shown and the settings tip otherwise, as after a
 * permanent refusal.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.MyInfoActivity;

import permissions.dispatcher.PermissionUtils;

public final class MyInfoPermissions {
  private static final String[] cameraAndStoragePermission =
      { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE };

  public static void requestCameraAndStoragePermission(MyInfoActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, cameraAndStoragePermission)) {
      activity.onCameraPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(activity, cameraAndStoragePermission, 139);
    }
  }

  public static void handlePermissionResult(MyInfoActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 139:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.onCameraPermissionGranted();
        } else {
          if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraAndStoragePermission)) {
            activity.showCameraPermissionTip();
          } else {
            activity.showSettingsPermissionTip();
          }
        }
        break;
    }
  }

}
