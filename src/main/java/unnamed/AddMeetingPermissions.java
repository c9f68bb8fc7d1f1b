/*
 * Opens the file picker only with read access to external storage. requestStoragePermission opens
 * it at once when access is already held, and otherwise asks with request code 40.
 * handlePermissionResult opens it only for code 40 with every result granted. A denial or any
 * other code is ignored.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.AddMeetingActivity;

import permissions.dispatcher.PermissionUtils;

public final class AddMeetingPermissions {

  private static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE };

  public static void requestStoragePermission(AddMeetingActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.openFilePicker();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermissions, 40);
    }
  }

  public static void handlePermissionResult(AddMeetingActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 40:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openFilePicker();
        }
        break;
    }
  }

}
