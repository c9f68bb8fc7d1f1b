package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.research.activity.ResearchDetailActivity;

/**
 * Storage read for opening the selected document, under request code 37. The same code must be used in both methods.
 */
public final class ResearchDetailPermissionHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestOpenFile(ResearchDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 37);
        }
    }

    public static void onRequestPermissionsResult(ResearchDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 37 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openSelectedFile();
        }
    }
}
