package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.research.activity.ResearchReplyDetailActivity;

/**
 * Storage read for opening the selected reply document, under request code 36. The same code must be used in both methods.
 */
public final class ReplyDetailPermissionHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestOpenFile(ResearchReplyDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.downloadSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 36);
        }
    }

    public static void onRequestPermissionsResult(ResearchReplyDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 36 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.downloadSelectedFile();
        }
    }
}
