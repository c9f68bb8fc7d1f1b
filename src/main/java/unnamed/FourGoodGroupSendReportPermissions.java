/*
 * Gates SendReportActivity.pickFiles behind read and write storage. It prompts under code 159 when
 * either permission is missing, and the handler below finishes the call.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.four_good_group_build.activity.SendReportActivity;

public final class FourGoodGroupSendReportPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(SendReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 159);
        }

    }

    /**
     * Both permissions must come back granted for pickFiles to run. Other codes and refusals are
     * ignored.
     */
    public static void onRequestPermissionsResultWithMI(SendReportActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 159:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
            default:
        }
    }
}
