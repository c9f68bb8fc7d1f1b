/*
 * Pairs a check-or-request entry point with a result handler that share request code 84 and the
 * single read-storage permission. The activity calls memoryWithMc first and must send its
 * permission result to onRequestPermissionsResultWithMI.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementFeedbackDetailActivity;

/**
 * Runs openCurrentFile once read storage is allowed, either at once or after the prompt.
 */
public final class DecisionFeedbackDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(DecisionImplementFeedbackDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 84);
        }

    }

    /**
     * Results for other codes pass through untouched, and a refusal leaves openCurrentFile
     * uncalled with no message.
     */
    public static void onRequestPermissionsResultWithMI(DecisionImplementFeedbackDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 84:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCurrentFile();
                }
            default:
        }
    }
}
