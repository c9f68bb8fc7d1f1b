/*
 * Opens the document picker only with read access to external storage. It asks with request code
 * 117 when access is missing. The result handler opens the picker only for code 117 with every
 * result granted, and does nothing otherwise.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class JoinPartyDetailPermissions {
  private static final String[] storagePermission = { Manifest.permission.READ_EXTERNAL_STORAGE };

  public static void requestStoragePermission(JoinPartyDetailActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermission)) {
      activity.openDocPicker();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermission, 117);
    }
  }

  public static void handlePermissionResult(JoinPartyDetailActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 117:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openDocPicker();
        }
        break;
    }
  }
}
