package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.SendReportActivity2;

// 上报页面存储权限请求与结果处理统一管理。
public final class SendReportPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(SendReportActivity2 activity) {
        // When PermissionUtils.hasSelfPermissions passes for both storage permissions, chooseFiles runs at once and no request
        // is made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.chooseFiles();
        } else {
            // 161 must equal the code checked below, or chooseFiles is never reached after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 161);
        }
    }

    public static void handleStoragePermissionResult(SendReportActivity2 activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 161 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.chooseFiles();
        }
    }
}
