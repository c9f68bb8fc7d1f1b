/*
 * Guards ThoughtPublicityDetailActivity's openSelectedFile behind read access to external storage.
 * checkAndRequest opens the file directly when access is held and otherwise requests it with code
 * 178. The activity passes its result to onRequestResult, which opens the file only on a full
 * grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.ThoughtPublicityDetailActivity;

public final class ThoughtPublicityDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(ThoughtPublicityDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 178);
        }

    }

    public static void onRequestResult(ThoughtPublicityDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 178 pairs this branch with checkAndRequest. Other codes and refusals are
            // ignored.
            case 178:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
