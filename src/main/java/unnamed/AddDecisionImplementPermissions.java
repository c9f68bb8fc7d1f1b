/*
 * Opens AddDecisionImplementActivity's image selector only with read and write storage granted. It
 * opens the selector directly if both are already held. Otherwise it requests them with code 15
 * and opens the selector from onStoragePermissionResult after approval.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.decision.activity.AddDecisionImplementActivity;

public final class AddDecisionImplementPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddDecisionImplementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openImageSelector();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 15);
        }
    }

    public static void onStoragePermissionResult(AddDecisionImplementActivity activity, int requestCode, int[] grantResults) {
        // verifyPermissions requires every grant to succeed, so both of the two requested
        // permissions must be approved.
        if (requestCode == 15 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openImageSelector();
        }
    }
}
