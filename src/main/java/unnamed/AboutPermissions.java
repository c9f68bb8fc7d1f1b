/*
 * Runs installUpdate only when both external-storage permissions, read and write, are held.
 * requestStoragePermission runs it at once if they are already granted, and otherwise asks for
 * them with request code 0. handlePermissionResult runs it only when that code comes back with
 * every result granted. A denial does nothing.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.AboutActivity;

import permissions.dispatcher.PermissionUtils;

public final class AboutPermissions {

  private static final String[] READ_EXTERNAL_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

  public static void requestStoragePermission(AboutActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, READ_EXTERNAL_STORAGE)) {
      activity.installUpdate();
    } else {
      ActivityCompat.requestPermissions(activity, READ_EXTERNAL_STORAGE, 0);
    }
  }

  public static void handlePermissionResult(AboutActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.installUpdate();
        }
        break;
    }
  }

}
