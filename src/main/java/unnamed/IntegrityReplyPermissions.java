/*
 * Gates the activity's pickFiles behind read and write storage permissions. The request method
 * runs pickFiles directly when both are held, and otherwise asks the system under request code
 * 149. The activity has to route that result into handlePermissionResult, and the code checked
 * there must match the one requested.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.integrity_construction.activity.ReplyActivity;

/**
 * 专门为"意见回复编辑"页面的权限管理类
 */
public final class IntegrityReplyPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(ReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            // The outcome arrives later in the activity's permission callback, tagged with 149,
            // and must be passed on from there.
            ActivityCompat.requestPermissions(activity, permissions, 149);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(ReplyActivity activity, int requestCode, int[] grantResults) {
        // Only a grant accepted by verifyPermissions runs pickFiles; a denial or other code is
        // dropped.
        if (requestCode == 149) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.pickFiles();
                return;
            }
        }
    }

}
