/*
 * Opens AddPublishInspectActivity's file picker once read and write storage access exist. The
 * picker opens directly when both are held; otherwise the request code is 57 and
 * onStoragePermissionResult opens it after a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreinspect.activity.AddPublishInspectActivity;

public final class AddPublishInspectPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddPublishInspectActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 57);
        }
    }

    public static void onStoragePermissionResult(AddPublishInspectActivity activity, int requestCode, int[] grantResults) {
        // Any other code, a denial, or an empty result array leaves the picker closed without
        // feedback.
        if (requestCode == 57 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
