package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.company_plan.activity.ReplyCompanyPlanActivity;

public final class ReplyCompanyPlanPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Calls pickFiles directly when read and write storage are held; otherwise requests both under
     * code 153.
     */
    public static void requestStoragePermission(ReplyCompanyPlanActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 153);
        }
    }

    /**
     * Must match the code 153 above. A denial leaves file picking unopened.
     */
    public static void onStoragePermissionResult(ReplyCompanyPlanActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 153 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
