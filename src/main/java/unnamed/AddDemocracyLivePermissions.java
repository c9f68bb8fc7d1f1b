/*
 * Gates AddDemocracyLiveActivity.pickFiles behind read and write storage access. memoryWithMc
 * calls pickFiles at once when both permissions are already held, and otherwise prompts for them.
 * The activity must pass its permission result to onRequestPermissionsResultWithMI, which calls
 * pickFiles only when every result is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democracy.activity.AddDemocracyLiveActivity;

public final class AddDemocracyLivePermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDemocracyLiveActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickFiles();
        } else {
            // Code 17 must match the case below, or a granted result is never acted on.
            ActivityCompat.requestPermissions(activity, memoryPermission, 17);
        }

    }

    public static void onRequestPermissionsResultWithMI(AddDemocracyLiveActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 17:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
            default:
        }
    }
}
