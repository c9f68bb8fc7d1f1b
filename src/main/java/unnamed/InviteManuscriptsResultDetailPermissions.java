/*
 * Gates the activity's openSelectedFile behind READ_EXTERNAL_STORAGE. It runs at once when the
 * permission is held, and otherwise the system is asked under request code 105.
 * handlePermissionResult reruns it only when code 105 returns with all results granted, so a
 * refusal leaves nothing opened.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.invite_manuscripts.activity.InviteManuscriptsResultDetailActivity;

public final class InviteManuscriptsResultDetailPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(InviteManuscriptsResultDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 105);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(InviteManuscriptsResultDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 105) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openSelectedFile();
                return;
            }
        }
    }

}
