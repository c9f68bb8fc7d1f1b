/*
 * Lets the group-company DemocracyLiveDetailActivity open its current file only with read-storage
 * access. memoryWithMc either opens it directly or prompts under code 86.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.gruop_company_party_class.activity.DemocracyLiveDetailActivity;

public final class GroupCompanyDemocracyLiveDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(DemocracyLiveDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 86);
        }

    }

    /**
     * The activity must route its result here. Code 86 with access granted opens the file, and
     * other outcomes are ignored.
     */
    public static void onRequestPermissionsResultWithMI(DemocracyLiveDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 86:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCurrentFile();
                }
            default:
        }
    }
}
