package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.AddEditActivity;

// 新增编辑页存储权限请求与结果处理统一管理。
public final class AddEditPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddEditActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for both storage permissions, pickFiles runs at once without a
        // request.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.pickFiles();
        } else {
            // 30 must equal the code checked below, or pickFiles is never reached after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 30);
        }
    }

    public static void handleStoragePermissionResult(AddEditActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 30 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
