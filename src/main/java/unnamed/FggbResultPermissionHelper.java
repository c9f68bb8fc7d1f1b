package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.FGGBResultDetailActivity2;

// 结果详情页存储权限请求与结果处理统一管理。
public final class FggbResultPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(FGGBResultDetailActivity2 activity) {
        // When PermissionUtils.hasSelfPermissions passes for read storage, openSelectedFile runs at once and no request is
        // made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            // 97 must equal the code checked below, or openSelectedFile never runs after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 97);
        }
    }

    public static void handleStoragePermissionResult(FGGBResultDetailActivity2 activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 97 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
