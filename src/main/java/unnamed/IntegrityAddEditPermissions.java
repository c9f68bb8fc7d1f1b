/*
 * Gates the activity's pickFiles behind read and write storage permissions. If both are held,
 * pickFiles runs at once; otherwise the system is asked under request code 28.
 * handlePermissionResult must receive the activity's permission result, and it runs pickFiles only
 * for code 28 when all results are granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.integrity_construction.activity.AddEditActivity;

/**
 * 廉洁建设"编辑/增加"页面的权限管理类
 * 注意：该类只负责权限请求和结果分发，具体功能的实现由AddEditActivity负责
 */
public final class IntegrityAddEditPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(AddEditActivity activity) {
        // Both permissions must be held. If either one is missing, the request asks for the pair
        // again.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 28);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(AddEditActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 28) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.pickFiles();
                return;
            }
        }
    }

}
