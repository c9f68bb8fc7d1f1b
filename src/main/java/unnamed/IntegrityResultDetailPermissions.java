/*
 * Gates the activity's openSelectedFile behind READ_EXTERNAL_STORAGE. When the permission is held
 * the file opens at once. Otherwise the system is asked under request code 102, and
 * handlePermissionResult reopens the file only if that code comes back with every result granted;
 * a denial leaves the file unopened.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.integrity_construction.activity.IntegrityConstructionResultDetailActivity;

/**
 * 廉洁建设"结果详情"页面的权限管理类
 */
public final class IntegrityResultDetailPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(IntegrityConstructionResultDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 102);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(IntegrityConstructionResultDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 102) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openSelectedFile();
                return;
            }
        }
    }

}
