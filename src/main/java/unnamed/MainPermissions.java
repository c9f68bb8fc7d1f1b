/*
 * Runs installApk only when both read and write storage access are held, and asks for both with
 * request code 119 otherwise. A denial of code 119 calls onPostLoad when the system would still
 * show a rationale, and onPreLoad otherwise, as after a permanent refusal.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.MainActivity;

import permissions.dispatcher.PermissionUtils;

public final class MainPermissions {

  private static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

  public static void requestStoragePermission(MainActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.installApk();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermissions, 119);
    }
  }

  public static void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 119:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.installApk();
        } else {
          if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.onPostLoad();
          } else {
            activity.onPreLoad();
          }
        }
        break;
    }
  }

}
