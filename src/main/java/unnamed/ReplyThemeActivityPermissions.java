/*
 * Guards ReplyThemeActivityActivity's selectFiles behind read and write access to external
 * storage. checkAndRequest calls selectFiles when both are held and otherwise requests both
 * through ActivityCompat with code 155. onRequestResult, fed from the activity's permission
 * callback, calls selectFiles only when every permission came back granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.theme_activity.activity.ReplyThemeActivityActivity;

public final class ReplyThemeActivityPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(ReplyThemeActivityActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.selectFiles();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 155);
        }

    }

    public static void onRequestResult(ReplyThemeActivityActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 155 pairs with the request above. Partial grants are treated as a denial.
            case 155:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.selectFiles();
                }
            default:
        }
    }
}
