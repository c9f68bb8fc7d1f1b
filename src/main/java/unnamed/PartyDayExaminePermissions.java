/*
 * Opens the image picker only when camera, read-storage and write-storage permissions are all
 * held. Otherwise it requests all three with code 143. On the result, every entry must be granted
 * for the picker to open. Any denial ends in showPermissionDenied whichever way the rationale
 * check goes.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.PartyDayExamineActivity;

import permissions.dispatcher.PermissionUtils;

public final class PartyDayExaminePermissions {
  private static final String[] cameraAndStoragePermissions =
      {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public static void requestCameraAndStoragePermission(PartyDayExamineActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, cameraAndStoragePermissions)) {
      activity.openImagePicker();
    } else {
      ActivityCompat.requestPermissions(activity, cameraAndStoragePermissions, 143);
    }
  }

  public static void handlePermissionResult(PartyDayExamineActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 143:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openImagePicker();
        } else {
          if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraAndStoragePermissions)) {
            activity.showPermissionDenied();
          } else {
            activity.showPermissionDenied();
          }
        }
        break;
    }
  }

}
