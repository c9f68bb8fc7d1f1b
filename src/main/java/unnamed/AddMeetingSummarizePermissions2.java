/*
 * Guards AddMeetingSummarizeActivity's file picker behind read access to external storage.
 * checkAndRequest opens the picker when access is already held and otherwise requests it with code
 * 47. onRequestResult, called from the activity's permission callback, opens the picker only if
 * the grant covers every permission.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.AddMeetingSummarizeActivity;

public final class AddMeetingSummarizePermissions2 {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddMeetingSummarizeActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 47);
        }

    }

    public static void onRequestResult(AddMeetingSummarizeActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Matches the code 47 used in checkAndRequest. If any permission is denied, nothing
            // happens.
            case 47:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openFilePicker();
                }
            default:
        }
    }
}
