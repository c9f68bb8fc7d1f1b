/*
 * Gates MyCorrectConditionResultDetailActivity's no-argument requestPermissions() behind
 * external-storage read access: this helper's requestPermissions calls it directly when access is
 * held, otherwise asks the system, and onPermissionResult calls it after a grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.MyCorrectConditionResultDetailActivity;

public final class MyCorrectConditionResultDetailPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestPermissions(MyCorrectConditionResultDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            // This is the activity's own no-argument requestPermissions(), separate from the
            // static helper of the same name and from ActivityCompat's.
            target.requestPermissions();
        } else {
            ActivityCompat.requestPermissions(target, permissions, 137);
        }

    }

    public static void onPermissionResult(MyCorrectConditionResultDetailActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 137)
            return;
        // requestPermissions() runs only when PermissionUtils.verifyPermissions accepts the grant results.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.requestPermissions();
        }
    }
}
