/*
 * Lets AddDecisionImplementFeedbackActivity pick files only after read and write external storage
 * are granted. requestStoragePermission either calls pickFiles or asks with code 16.
 * onStoragePermissionResult repeats the call once the activity hands over a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.decision.activity.AddDecisionImplementFeedbackActivity;

public final class AddDecisionImplementFeedbackPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddDecisionImplementFeedbackActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 16);
        }
    }

    public static void onStoragePermissionResult(AddDecisionImplementFeedbackActivity activity, int requestCode, int[] grantResults) {
        // A denial or cancelled dialog, seen as an empty array, simply returns; no retry or
        // message is issued here.
        if (requestCode == 16 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
