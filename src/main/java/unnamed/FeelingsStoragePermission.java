/*
 * Gates the feelings editor's file picker behind write access to external storage.
 * requestStoragePermission opens the picker at once when the permission is held, otherwise asks
 * with request code 32. onStoragePermissionResult, fed the activity's permission results, opens
 * the picker when code 32 returns granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.onlinestudy.activity.AddEditFeelingsActivity;
import androidx.core.app.ActivityCompat;

public final class FeelingsStoragePermission {
    /**
     * Only WRITE_EXTERNAL_STORAGE is checked and requested here.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求文件读写权限
     *
     * @param activity activity实例
     */
    public static void requestStoragePermission(AddEditFeelingsActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 32);
        }
    }

    public static void onStoragePermissionResult(AddEditFeelingsActivity activity, int requestCode, int[] grantResults) {
        // Results under any other request code are ignored.
        if (requestCode == 32) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openFilePicker();
            }
        }
    }

}
