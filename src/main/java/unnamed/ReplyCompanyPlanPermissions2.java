/*
 * Gates the reply activity's people selection behind read and write external storage permissions.
 * requestStoragePermission calls selectPeople at once when both are held, otherwise asks with
 * request code 154. onStoragePermissionResult, fed the activity's permission results, calls
 * selectPeople only when code 154 returns with all permissions granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.party_arrange.activity.ReplyCompanyPlanActivity;
import androidx.core.app.ActivityCompat;

public final class ReplyCompanyPlanPermissions2 {
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求读写文件的权限
     *
     * @param activity activity实例
     */
    public static void requestStoragePermission(ReplyCompanyPlanActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.selectPeople();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 154);
        }
    }

    public static void onStoragePermissionResult(ReplyCompanyPlanActivity activity, int requestCode, int[] grantResults) {
        // Results under any other request code are ignored, so this must match the code passed to
        // requestPermissions.
        if (requestCode == 154) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.selectPeople();
            }
        }
    }
}
