/*
 * Opens DemocraticApprasialDetailActivity3's selected file only with read external storage
 * granted. openSelectedFile runs directly if access is held. Otherwise the request uses code 89
 * and the call follows a granted result.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.collect_suggest.activity.DemocraticApprasialDetailActivity3;

public final class DemocraticApprasialDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(DemocraticApprasialDetailActivity3 activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openSelectedFile();
        } else {
            // No file opens on this branch; the activity must pass its permission result to
            // onStoragePermissionResult.
            ActivityCompat.requestPermissions(activity, storagePermissions, 89);
        }
    }

    public static void onStoragePermissionResult(DemocraticApprasialDetailActivity3 activity, int requestCode, int[] grantResults) {
        if (requestCode == 89 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
