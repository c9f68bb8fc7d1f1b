/*
 * Lets IntegrityDetailActivity open its current file only with read-storage access. memoryWithMc
 * either calls openCurrentFile at once or prompts with code 103.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.group_integrity.activity.IntegrityDetailActivity;

public final class IntegrityDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(IntegrityDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 103);
        }

    }

    /**
     * The activity must forward its result here. Code 103 with access granted opens the file, and
     * a refusal does nothing.
     */
    public static void onRequestPermissionsResultWithMI(IntegrityDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 103:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCurrentFile();
                }
            default:
        }
    }
}
