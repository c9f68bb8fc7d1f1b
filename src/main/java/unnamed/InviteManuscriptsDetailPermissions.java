/*
 * Gates the activity's openSelectedFile behind READ_EXTERNAL_STORAGE. The file opens directly if
 * the permission is held, and otherwise the permission is requested under code 104.
 * handlePermissionResult, fed the activity's result, opens the file only for code 104 when all
 * results are granted; other outcomes are ignored.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.invite_manuscripts.activity.InviteManuscriptsDetailActivity;

public final class InviteManuscriptsDetailPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(InviteManuscriptsDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 104);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(InviteManuscriptsDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 104) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openSelectedFile();
                return;
            }
        }
    }

}
