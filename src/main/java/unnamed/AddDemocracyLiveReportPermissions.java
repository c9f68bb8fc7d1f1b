/*
 * Runs AddDemocracyLiveReportActivity.selectFiles only with read and write storage granted.
 * memoryWithMc calls it directly when both permissions are held, and otherwise prompts with
 * request code 20.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democracy.activity.AddDemocracyLiveReportActivity;

public final class AddDemocracyLiveReportPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDemocracyLiveReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.selectFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 20);
        }

    }

    /**
     * The host activity must forward its permission result here. Other codes are ignored, and if
     * either permission is denied, selectFiles is not called and nothing else happens.
     */
    public static void onRequestPermissionsResultWithMI(AddDemocracyLiveReportActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 20:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.selectFiles();
                }
            default:
        }
    }
}
