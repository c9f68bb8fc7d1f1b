/*
 * Opens the file picker on the four-good-group ReplyActivity only once read and write storage are
 * granted. pickFiles is called at once or after a prompt under code 148.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.four_good_group_build.activity.ReplyActivity;

public final class FourGoodGroupReplyPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(ReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 148);
        }

    }

    /**
     * pickFiles runs only for code 148 when every result is granted. A refusal of either
     * permission does nothing.
     */
    public static void onRequestPermissionsResultWithMI(ReplyActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 148:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickFiles();
                }
            default:
        }
    }
}
