/*
 * Guards CorrectTaskCompleteDetailActivity's openClickedFile behind external-storage read access:
 * with it held requestPermissions opens the file directly, otherwise it asks the system, and
 * onPermissionResult opens it after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CorrectTaskCompleteDetailActivity;

public final class CorrectTaskCompleteDetailPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestPermissions(CorrectTaskCompleteDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openClickedFile();
        } else {
            // Code 81 is the value onPermissionResult accepts; results carrying any other code
            // leave the file unopened.
            ActivityCompat.requestPermissions(target, permissions, 81);
        }

    }

    public static void onPermissionResult(CorrectTaskCompleteDetailActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 81)
            return;
        // openClickedFile runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openClickedFile();
        }
    }
}
