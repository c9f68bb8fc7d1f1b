package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.collect_suggest.activity.ReplyActivity3;

public final class ReplyActivity3Permissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Opens the picker at once when both storage permissions are held; otherwise requests them
     * under code 152.
     */
    public static void requestStoragePermission(ReplyActivity3 activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 152);
        }
    }

    /**
     * Acts only on code 152 with all results granted. A denial does nothing.
     */
    public static void onStoragePermissionResult(ReplyActivity3 activity, int requestCode, int[] grantResults) {
        if (requestCode == 152 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
