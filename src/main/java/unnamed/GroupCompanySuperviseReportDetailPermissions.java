/*
 * Guards the group-company SuperviseReportDetailActivity's openSelectedFile with read-storage
 * access. It prompts under code 164 when the permission is missing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.gruop_company_party_class.activity.SuperviseReportDetailActivity;

public final class GroupCompanySuperviseReportDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(SuperviseReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 164);
        }

    }

    /**
     * The activity must forward its result here. The file opens only for code 164 with access
     * granted, and a refusal does nothing.
     */
    public static void onRequestPermissionsResultWithMI(SuperviseReportDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 164:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
