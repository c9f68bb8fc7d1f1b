/*
 * Gates openImagePicker on the four-good-group AddEditActivity behind read and write storage. It
 * prompts under code 26 when either permission is missing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.four_good_group_build.activity.AddEditActivity;

public final class FourGoodGroupAddEditPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddEditActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openImagePicker();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 26);
        }

    }

    /**
     * Must receive the activity's forwarded result. The picker opens only if both permissions come
     * back granted.
     */
    public static void onRequestPermissionsResultWithMI(AddEditActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 26:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openImagePicker();
                }
            default:
        }
    }
}
