package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.ForeheadCollectionDetailActivity;

// 前额采集明细页存储权限请求与结果处理统一管理。
public final class ForeheadDetailPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(ForeheadCollectionDetailActivity activity) {
        // When PermissionUtils.hasSelfPermissions passes, retryOpenFile runs directly and no dialog is shown.
        if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
            activity.retryOpenFile();
        } else {
            // 99 must equal the code checked in handleStoragePermissionResult, or retryOpenFile
            // never runs after the dialog.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 99);
        }
    }

    public static void handleStoragePermissionResult(ForeheadCollectionDetailActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which PermissionUtils.verifyPermissions is false, do nothing.
        if (requestCode == 99 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.retryOpenFile();
        }
    }
}
