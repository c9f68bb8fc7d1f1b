package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.ToBeFirestScanActivity;

// 扫码页存储权限请求与结果处理统一管理。
public final class ToBeFirstScanPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(ToBeFirestScanActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for read storage, openCurrentFile runs at once and no request is made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.openCurrentFile();
        } else {
            // 179 must equal the code checked below, or openCurrentFile never runs after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 179);
        }
    }

    public static void handleStoragePermissionResult(ToBeFirestScanActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 179 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openCurrentFile();
        }
    }
}
