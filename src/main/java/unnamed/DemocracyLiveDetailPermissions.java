/*
 * Lets DemocracyLiveDetailActivity open its selected file only with read-storage access. The file
 * opens directly when access is held; otherwise a prompt under code 85 is shown and its result is
 * handled below.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democracy.activity.DemocracyLiveDetailActivity;

public final class DemocracyLiveDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(DemocracyLiveDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 85);
        }

    }

    /**
     * Only code 85 with the permission granted calls openSelectedFile, and a refusal does nothing.
     */
    public static void onRequestPermissionsResultWithMI(DemocracyLiveDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 85:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
