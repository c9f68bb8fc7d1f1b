/*
 * Gates this AddEditActivity's openFilePicker behind read and write storage permissions. It opens
 * at once when both are held, and otherwise asks the system under request code 29. The activity
 * forwards the result to handlePermissionResult, which opens the picker only for code 29 with
 * every result granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.invite_manuscripts.activity.AddEditActivity;

public final class InviteManuscriptsAddEditPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(AddEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 29);
        }
    }

    /**
     * 权限结果分发
     */
    public static void handlePermissionResult(AddEditActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 29) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openFilePicker();
                return;
            }
        }
    }

}
