/*
 * Guards DecisionImplementDetailActivity.openClickedFile with read external storage permission.
 * The file opens immediately when access is held; otherwise the request uses code 83, and
 * onStoragePermissionResult opens it after the grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementDetailActivity;

public final class DecisionImplementDetailPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(DecisionImplementDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openClickedFile();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 83);
        }
    }

    public static void onStoragePermissionResult(DecisionImplementDetailActivity activity, int requestCode, int[] grantResults) {
        // Denial or an empty result, as from an interrupted request, ends silently without opening
        // the file.
        if (requestCode == 83 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openClickedFile();
        }
    }
}
