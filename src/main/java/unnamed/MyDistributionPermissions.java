/*
 * Runs MyDistributionActivity.call only with read and write external storage granted. call runs
 * immediately if both are held. Otherwise it runs after the request made with code 84 comes back
 * fully granted through onStoragePermissionResult.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionActivity;

public class MyDistributionPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(MyDistributionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.call();
        } else {
            // The request is asynchronous; call is deferred until the activity forwards the
            // outcome.
            ActivityCompat.requestPermissions(activity, storagePermissions, 84);
        }
    }

    public static void onStoragePermissionResult(MyDistributionActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 84 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.call();
        }
    }
}
