/*
 * Gates openFilePicker on write access to external storage, asking with request code 49 when
 * access is missing. handlePermissionResult acts only on code 49, and only when every returned
 * result is granted. On a denial the picker stays closed and nothing else happens.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.AddNoticeActivity;

import permissions.dispatcher.PermissionUtils;

public final class AddNoticePermissions {

  private static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

  public static void requestStoragePermission(AddNoticeActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.openFilePicker();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermissions, 49);
    }
  }

  public static void handlePermissionResult(AddNoticeActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 49:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openFilePicker();
        }
        break;
    }
  }

}
