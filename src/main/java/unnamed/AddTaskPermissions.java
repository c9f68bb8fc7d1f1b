/*
 * Guards AddTaskActivity's call method behind read and write access to external storage.
 * checkAndRequest invokes call directly when both are held, and otherwise requests them with code
 * 63. onRequestResult invokes call only when every requested permission has been granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.task.activity.AddTaskActivity;

public final class AddTaskPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddTaskActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.call();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 63);
        }

    }

    public static void onRequestResult(AddTaskActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Matches the code 63 used above. Results for other codes, or with any denial, are
            // ignored.
            case 63:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.call();
                }
            default:
        }
    }
}
