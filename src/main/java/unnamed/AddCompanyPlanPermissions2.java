/*
 * Gates the plan activity's file selection behind read and write external storage permissions.
 * requestStoragePermission calls selectFiles at once when both are held, otherwise asks the system
 * with request code 12. The activity must forward its permission results to
 * onStoragePermissionResult, which calls selectFiles only when code 12 comes back with all
 * permissions granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.party_arrange.activity.AddCompanyPlanActivity;
import androidx.core.app.ActivityCompat;

public final class AddCompanyPlanPermissions2 {
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 读取文件权限
     *
     * @param activity activity实例
     */
    public static void requestStoragePermission(AddCompanyPlanActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.selectFiles();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 12);
        }
    }

    public static void onStoragePermissionResult(AddCompanyPlanActivity activity, int requestCode, int[] grantResults) {
        // Results under any other request code are ignored, so this 12 must match the code passed
        // to requestPermissions above.
        if (requestCode == 12) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.selectFiles();
            }
        }
    }
}
