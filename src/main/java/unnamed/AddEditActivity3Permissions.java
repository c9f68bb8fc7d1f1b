/*
 * Gates AddEditActivity3.openFilePicker on read and write external storage. With both held the
 * picker opens immediately. Otherwise the system request goes out with code 31 and the picker
 * opens only when that result grants everything.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.collect_suggest.activity.AddEditActivity3;

public final class AddEditActivity3Permissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddEditActivity3 activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            // Nothing runs here; the activity must route its permission result to
            // onStoragePermissionResult for the picker to open.
            ActivityCompat.requestPermissions(activity, storagePermissions, 31);
        }
    }

    public static void onStoragePermissionResult(AddEditActivity3 activity, int requestCode, int[] grantResults) {
        if (requestCode == 31 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
