/*
 * Needs only read external storage before CadreInspectPublicityDetailActivity.openCurrentFile
 * runs. The call is immediate when access is held. Otherwise it waits for the result of the
 * request made with code 74, which onStoragePermissionResult checks.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectPublicityDetailActivity;

public final class CadreInspectPublicityDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(CadreInspectPublicityDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openCurrentFile();
        } else {
            // This is asynchronous, so openCurrentFile is not called here; it runs later from the
            // result handler.
            ActivityCompat.requestPermissions(activity, storagePermissions, 74);
        }
    }

    public static void onStoragePermissionResult(CadreInspectPublicityDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 74 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCurrentFile();
        }
    }
}
