/*
 * Opens the democratic-appraisal ReplyActivity's file picker only with read and write storage
 * granted. memoryWithMc calls it directly or prompts under code 147.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.democratic_appraisal.activity.ReplyActivity;

public final class DemocraticAppraisalReplyPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(ReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 147);
        }

    }

    /**
     * Forwarded results with code 147 open the picker only when both permissions are granted.
     * Anything else is dropped.
     */
    public static void onRequestPermissionsResultWithMI(ReplyActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 147:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openFilePicker();
                }
            default:
        }
    }
}
