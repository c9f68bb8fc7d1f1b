/*
 * Gates AddCadreInspectPublicityActivity.pickFiles on read and write external storage. If both
 * permissions are already held it calls pickFiles directly. If not, it requests them with code 9
 * and calls pickFiles from onStoragePermissionResult after a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.cadreinspect.activity.AddCadreInspectPublicityActivity;

public final class AddCadreInspectPublicityPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddCadreInspectPublicityActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 9);
        }
    }

    public static void onStoragePermissionResult(AddCadreInspectPublicityActivity activity, int requestCode, int[] grantResults) {
        // A partial grant, where only one of the two permissions is granted, fails
        // verifyPermissions and leaves pickFiles uncalled.
        if (requestCode == 9 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
