/*
 * Guards ExperienceCollectionDetailActivity's reopenCurrentFile behind read access to external
 * storage. checkAndRequest reopens the file at once if access is held and otherwise requests it
 * through ActivityCompat with code 94. onRequestResult retries the reopen after the request
 * returns with access granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.ExperienceCollectionDetailActivity;

public final class ExperienceCollectionDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(ExperienceCollectionDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.reopenCurrentFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 94);
        }

    }

    public static void onRequestResult(ExperienceCollectionDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Only code 94 is handled. If access is refused, the file is not reopened.
            case 94:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.reopenCurrentFile();
                }
            default:
        }
    }
}
