/*
 * Opens CadreInspectDetailActivity's current file only with read external storage granted. It
 * opens directly if access is held; otherwise it requests code 73 and opens the file when the
 * forwarded result approves it.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectDetailActivity;

public final class CadreInspectDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(CadreInspectDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 73);
        }
    }

    public static void onStoragePermissionResult(CadreInspectDetailActivity activity, int requestCode, int[] grantResults) {
        // A refusal, a cancelled dialog, or a mismatched code returns without opening anything.
        if (requestCode == 73 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCurrentFile();
        }
    }
}
