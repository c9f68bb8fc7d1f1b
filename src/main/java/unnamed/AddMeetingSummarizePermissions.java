/*
 * Gates openFilePicker on read access to external storage. The request method runs it directly
 * when access is held, and otherwise asks with request code 46. The result handler repeats the
 * call only for code 46 with every result granted. That code must match in both methods, or a
 * grant is never acted on.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.AddMeetingSummarizeActivity;

import permissions.dispatcher.PermissionUtils;

public final class AddMeetingSummarizePermissions {

  private static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE};

  public static void requestStoragePermission(AddMeetingSummarizeActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.openFilePicker();
    } else {
      ActivityCompat.requestPermissions(activity, storagePermissions, 46);
    }
  }

  public static void handlePermissionResult(AddMeetingSummarizeActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 46:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.openFilePicker();
        }
        break;
    }
  }

}
