/*
 * Gates the activity's selectFiles behind read and write storage permissions. selectFiles runs
 * directly when both are held, and otherwise a request goes out under code 150. The activity must
 * hand its permission result to handlePermissionResult, which calls selectFiles only for code 150
 * when every result is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.invite_manuscripts.activity.ReplyActivity;

public final class InviteManuscriptsReplyPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(ReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.selectFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 150);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(ReplyActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 150) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.selectFiles();
                return;
            }
        }
    }

}
