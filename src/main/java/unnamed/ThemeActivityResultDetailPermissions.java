/*
 * Guards ThemeActivityResultDetailActivity's openSelectedFile behind read access to external
 * storage. checkAndRequest opens the selected file at once if access is held and otherwise
 * requests it via ActivityCompat with code 177. onRequestResult opens the file after the request
 * is granted in full.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.theme_activity.activity.ThemeActivityResultDetailActivity;

public final class ThemeActivityResultDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(ThemeActivityResultDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 177);
        }

    }

    public static void onRequestResult(ThemeActivityResultDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 177 must match the request above. Any denial does nothing.
            case 177:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
