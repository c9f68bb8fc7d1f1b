/*
 * Gates the activity's retryOpenPendingFile behind READ_EXTERNAL_STORAGE. It runs directly when
 * the permission is held, and otherwise the permission is requested under code 107.
 * handlePermissionResult calls it again only when code 107 comes back with every result granted; a
 * denial leaves the pending file unopened.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionCollectDetailActivity;

public final class IssuesCollectionDetailPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(IssuesCollectionCollectDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.retryOpenPendingFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 107);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(IssuesCollectionCollectDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 107) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.retryOpenPendingFile();
                return;
            }
        }
    }

}
