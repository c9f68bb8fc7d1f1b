/*
 * Gates the activity's pickImages behind read and write storage permissions. If both are already
 * granted, image picking starts immediately; otherwise the system is asked under request code 33.
 * The activity must forward the result to handlePermissionResult, which starts pickImages only for
 * code 33 when all results are granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.activity.AddIssuesCollectionActivity;

/**
 * 议题征集"添加"页面的权限管理类
 * 注意：该类只负责权限请求和结果分发，具体功能的实现由AddIssuesCollectionActivity负责
 */
public final class IssuesAddCollectionPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(AddIssuesCollectionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickImages();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 33);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(AddIssuesCollectionActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 33) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.pickImages();
                return;
            }
        }
    }

}
