package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.ReplyActivity2;

// 答复页面存储权限请求与结果处理统一管理。
public final class ReplyPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(ReplyActivity2 activity) {
        // When PermissionUtils.hasSelfPermissions passes for both storage permissions, selectFiles runs at once and no request
        // is made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.selectFiles();
        } else {
            // 151 must equal the code checked below, or selectFiles never runs after the dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 151);
        }
    }

    public static void handleStoragePermissionResult(ReplyActivity2 activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 151 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.selectFiles();
        }
    }
}
