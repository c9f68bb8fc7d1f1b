/*
 * Gates the activity's pickFiles behind READ_EXTERNAL_STORAGE. requestStoragePermission runs
 * pickFiles at once when the permission is already held, and otherwise asks the system under
 * request code 41. The activity must forward its permission result to handlePermissionResult,
 * which runs pickFiles only for code 41 when every grant result is granted; a denial or any other
 * code does nothing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.integrity_construction.activity.AddMeetingActivity;

/**
 * 廉洁建设"添加会议"页面的权限管理类
 * 注意：该类只负责权限请求和结果分发，具体功能的实现由AddMeetingActivity负责
 */
public final class AddMeetingPermissions2 {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(AddMeetingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 41);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(AddMeetingActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 41) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.pickFiles();
                return;
            }
        }
    }

}
