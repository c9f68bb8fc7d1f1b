/*
 * Guards opening AddMeetingActivity's file picker behind read access to external storage.
 * checkAndRequest opens the picker directly if access is held and otherwise asks the system
 * through ActivityCompat. The activity must pass its permission result to onRequestResult, which
 * opens the picker only if every result is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;

public final class AddMeetingPermissions3 {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddMeetingActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 43);
        }

    }

    public static void onRequestResult(AddMeetingActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Must equal the code 43 sent by checkAndRequest. Other codes fall through and are
            // ignored.
            case 43:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openFilePicker();
                }
            default:
        }
    }
}
