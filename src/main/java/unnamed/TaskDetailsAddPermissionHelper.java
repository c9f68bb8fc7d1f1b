package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.TaskDetailsAddActivity;

// 存储权限请求与结果处理统一管理。
public class TaskDetailsAddPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    public static void requestStoragePermission(TaskDetailsAddActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for both storage permissions, call runs directly without a request.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.call();
        } else {
            // 92 must match the code checked in handleStoragePermissionResult, or call is never
            // reached after the dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 92);
        }
    }

    public static void handleStoragePermissionResult(TaskDetailsAddActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, do nothing.
        if (requestCode == 92 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.call();
        }
    }
}
