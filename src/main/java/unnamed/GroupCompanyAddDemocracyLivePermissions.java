/*
 * Opens the file picker of the group-company AddDemocracyLiveActivity only with read and write
 * storage granted. memoryWithMc calls it directly or prompts under code 18.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.gruop_company_party_class.activity.AddDemocracyLiveActivity;

public final class GroupCompanyAddDemocracyLivePermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDemocracyLiveActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 18);
        }

    }

    /**
     * The activity must forward its permission result here. Code 18 with every result granted
     * opens the picker, and anything else is dropped.
     */
    public static void onRequestPermissionsResultWithMI(AddDemocracyLiveActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 18:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
            default:
        }
    }
}
