/*
 * Lets AddDivideWorkReportDetailReplyActivity call selectFiles once storage access is held.
 * memoryWithMc checks first and otherwise prompts under code 24, and
 * onRequestPermissionsResultWithMI finishes the call after the prompt.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.divide_work_report.activity.AddDivideWorkReportDetailReplyActivity;

public final class AddDivideWorkReportDetailReplyPermissions {
    /**
     * Both entries must be granted. hasSelfPermissions and verifyPermissions each need every
     * listed permission, so one refusal blocks the action.
     */
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddDivideWorkReportDetailReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.selectFiles();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 24);
        }

    }

    public static void onRequestPermissionsResultWithMI(AddDivideWorkReportDetailReplyActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 24:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.selectFiles();
                }
            default:
        }
    }
}
