/*
 * Guards FeedbackCollectionDetailActivity's SelectFile behind read access to external storage.
 * checkAndRequest calls SelectFile directly when access is held and otherwise requests it with
 * code 98. The activity hands the result to onRequestResult, which calls SelectFile only after a
 * full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.FeedbackCollectionDetailActivity;

public final class FeedbackCollectionDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(FeedbackCollectionDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.SelectFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 98);
        }

    }

    public static void onRequestResult(FeedbackCollectionDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 98 links this result to checkAndRequest. Denials and other codes are ignored.
            case 98:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.SelectFile();
                }
            default:
        }
    }
}
