/*
 * Guards AddTaskMilestoneActivity's file picker behind write access to external storage only.
 * checkAndRequest opens the picker if write access is held and otherwise requests it with code 64.
 * onRequestResult, which the activity must call from its permission callback, opens the picker
 * once access is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.task.activity.AddTaskMilestoneActivity;

public final class AddTaskMilestonePermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddTaskMilestoneActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 64);
        }

    }

    public static void onRequestResult(AddTaskMilestoneActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Only the code 64 sent by checkAndRequest is acted on. A denial leaves the activity
            // unchanged.
            case 64:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openFilePicker();
                }
            default:
        }
    }
}
