package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.ToBeFirstDetailActivity;

// 详情页存储权限请求与结果处理统一管理。
public final class ToBeFirstDetailPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(ToBeFirstDetailActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for read storage, openSelectedFile runs at once and no request is
        // made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            // 180 must equal the code checked below, or openSelectedFile never runs after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 180);
        }
    }

    public static void handleStoragePermissionResult(ToBeFirstDetailActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 180 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
