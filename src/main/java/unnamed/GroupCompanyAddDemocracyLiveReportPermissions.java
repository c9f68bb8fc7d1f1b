/*
 * Lets the group-company AddDemocracyLiveReportActivity call pickFiles once storage access is
 * held. memoryWithMc checks both permissions and otherwise prompts with code 21.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.gruop_company_party_class.activity.AddDemocracyLiveReportActivity;

public final class GroupCompanyAddDemocracyLiveReportPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDemocracyLiveReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 21);
        }

    }

    /**
     * Must receive the activity's result. pickFiles runs only for code 21 when both permissions
     * are granted, and a refusal does nothing.
     */
    public static void onRequestPermissionsResultWithMI(AddDemocracyLiveReportActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 21:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
            default:
        }
    }
}
