/*
 * Guards AddThoughtPublicityActivity's pickFiles behind read and write access to external storage.
 * checkAndRequest either calls pickFiles immediately or requests both permissions with code 66.
 * The activity forwards the outcome to onRequestResult, which calls pickFiles only when all are
 * granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.AddThoughtPublicityActivity;

public final class AddThoughtPublicityPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddThoughtPublicityActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.pickFiles();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 66);
        }

    }

    public static void onRequestResult(AddThoughtPublicityActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 66 pairs this branch with the request above. Any denied permission leaves the
            // picker closed.
            case 66:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.pickFiles();
                }
            default:
        }
    }
}
