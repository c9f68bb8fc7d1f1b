package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.TBFDetailActivity;

// TBF 详情页存储权限请求与结果处理统一管理。
public final class TbfDetailPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(TBFDetailActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for read storage, openSelectedFile runs at once without a request.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            // 166 must equal the code checked below, or openSelectedFile never runs after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 166);
        }
    }

    public static void handleStoragePermissionResult(TBFDetailActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 166 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
