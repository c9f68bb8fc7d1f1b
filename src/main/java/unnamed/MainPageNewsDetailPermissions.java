/*
 * Gates openSelectedFile on read access to external storage, requesting it with code 121 when
 * missing. handlePermissionResult runs the action only for code 121 with every result granted. A
 * denial or an unrelated code leaves everything unchanged.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.MainPageNewsDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class MainPageNewsDetailPermissions {
  private static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE };

  public static void requestStoragePermission(MainPageNewsDetailActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.openSelectedFile();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermissions, 121);
    }
  }

  public static void handlePermissionResult(MainPageNewsDetailActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 121:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openSelectedFile();
        }
        break;
    }
  }
}
