/*
 * Applies the same storage permission gate to three research screens. Each screen has a
 * pickFileWithPermissionCheck overload, which opens its file picker when read and write are held
 * or else requests them. Each also has an onRequestPermissionsResult overload, to which that
 * screen forwards its permission result. The overload is chosen by the activity's static type, so
 * each screen reaches only its own pair.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.research.activity.AddResearchManageActivity;
import com.taldedor.intelligentparty.view.research.activity.AddResearchReplyActivity;
import com.taldedor.intelligentparty.view.research.activity.AddResearchReportActivity;

/**
 * Storage read and write for picking attachments on the research screens, under request code 32. The same code must
 * be used in both methods.
 */
public final class FilePickerPermissionHelper {
    /**
     * Both permissions are requested together, and verifyPermissions needs every one to be
     * granted, so a partial grant leaves the picker closed.
     */
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void pickFileWithPermissionCheck(AddResearchManageActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            // Code 32 is distinct from the 31 used in FilePickerHelper. The answer comes back to
            // the activity's own callback and opens nothing until it is forwarded here.
            ActivityCompat.requestPermissions(activity, permissions, 32);
        }
    }

    public static void onRequestPermissionsResult(AddResearchManageActivity activity, int requestCode, int[] grantResults) {
        // A denial does nothing; the user has to tap again to be asked again.
        if (requestCode == 32 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }

    public static void pickFileWithPermissionCheck(AddResearchReplyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 32);
        }
    }

    public static void onRequestPermissionsResult(AddResearchReplyActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 32 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }

    public static void pickFileWithPermissionCheck(AddResearchReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 32);
        }
    }

    public static void onRequestPermissionsResult(AddResearchReportActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 32 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
