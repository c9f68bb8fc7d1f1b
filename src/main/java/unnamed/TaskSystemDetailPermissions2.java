/*
 * Guards TaskSystemDetailActivity's retryOpenFile behind read access to external storage.
 * checkAndRequest retries the open directly if access is held and otherwise requests it through
 * ActivityCompat with code 175. onRequestResult, called with the activity's permission results,
 * retries the open only after a full grant.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.task.activity.TaskSystemDetailActivity;

public final class TaskSystemDetailPermissions2 {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskSystemDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.retryOpenFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 175);
        }

    }

    public static void onRequestResult(TaskSystemDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 175 matches the request above. Denials and unrelated codes are ignored.
            case 175:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.retryOpenFile();
                }
            default:
        }
    }
}
