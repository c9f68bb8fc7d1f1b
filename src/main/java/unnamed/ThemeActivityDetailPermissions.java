/*
 * Guards ThemeActivityDetailActivity's openCurrentFile behind read access to external storage.
 * checkAndRequest opens the current file straight away when access is held and otherwise requests
 * it with code 176. onRequestResult opens the file only if that request comes back granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.theme_activity.activity.ThemeActivityDetailActivity;

public final class ThemeActivityDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(ThemeActivityDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 176);
        }

    }

    public static void onRequestResult(ThemeActivityDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Only code 176, sent by checkAndRequest, is handled. A refusal leaves the file
            // unopened.
            case 176:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openCurrentFile();
                }
            default:
        }
    }
}
