package unnamed;

import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.to_be_first.activity.TBFDetailActivity;

// TBF 详情页存储权限请求与结果处理统一管理。
public final class TbfDetailPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static void requestStoragePermission(TBFDetailActivity activity) {
        // When bwh.a passes for read storage, openSelectedFile runs at once without a request.
        if (bwh.a((Context) activity, PERMISSIONS)) {
            activity.openSelectedFile();
        } else {
            // 166 must equal the code checked below, or openSelectedFile never runs after the
            // dialog.
            PermissionRequester.requestPermissions(activity, PERMISSIONS, 166);
        }
    }

    public static void handleStoragePermissionResult(TBFDetailActivity activity, int requestCode, int[] grantResults) {
        // Other codes, and results for which bwh.a is false, are ignored.
        if (requestCode == 166 && bwh.a(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
