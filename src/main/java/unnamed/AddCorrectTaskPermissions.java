package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.AddCorrectTaskActivity;

/**
 * Handles results for request code 13 only. selectImages runs when PermissionUtils.verifyPermissions accepts the grant
 * results.
 */
public final class AddCorrectTaskPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void onPermissionResult(AddCorrectTaskActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 13)
            return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.selectImages();
        }
    }
}
