/*
 * Lets the add-sentiment screen pick attachments only while both storage read and write are
 * granted. pickFilesWithCheck picks at once when both are held and otherwise requests them. The
 * activity must forward its permission result to onRequestPermissionsResult, which picks only when
 * every requested permission was granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity.AddPublicSentimentActivity;

/**
 * Storage read and write for picking attachments, under request code 35. The same code must be used in both methods.
 */
public final class PickFilesPermissionHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void pickFilesWithCheck(AddPublicSentimentActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 35);
        }
    }

    public static void onRequestPermissionsResult(AddPublicSentimentActivity activity, int requestCode, int[] grantResults) {
        // A denial, a partial grant or another request code does nothing, so the user has to start
        // the pick again to be asked again.
        if (requestCode == 35 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
