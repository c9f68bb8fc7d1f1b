package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.AddToBeFirestActivity;

// 添加页存储权限请求与结果处理统一管理。
public final class AddToBeFirstPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddToBeFirestActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes for both storage permissions, openFilePicker runs at once and no
        // request is made.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.openFilePicker();
        } else {
            // 67 must equal the code checked below, or openFilePicker is never reached after the
            // dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 67);
        }
    }

    public static void handleStoragePermissionResult(AddToBeFirestActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, are ignored.
        if (requestCode == 67 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
