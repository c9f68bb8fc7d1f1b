/*
 * Gates the activity's openFilePicker behind read and write storage permissions. It opens directly
 * when both are held, and otherwise requests them under code 160. handlePermissionResult must
 * receive the activity's permission result, and it opens the picker only for code 160 when all
 * results are granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.integrity_construction.activity.SendReportActivity;

/**
 * 廉洁建设"发送报告"页面的权限管理类
 */
public final class IntegritySendReportPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(SendReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 160);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(SendReportActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 160) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openFilePicker();
                return;
            }
        }
    }

}
