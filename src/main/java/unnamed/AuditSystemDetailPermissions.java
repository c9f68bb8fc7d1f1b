/*
 * Runs AuditSystemDetailFragment's downloadSelectedFile behind external-storage read access,
 * requesting it through the fragment when missing and running the download from onPermissionResult
 * once granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemDetailFragment;

public final class AuditSystemDetailPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestPermissions(AuditSystemDetailFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
            target.downloadSelectedFile();
        } else {
            // Fragment.requestPermissions sends the result to this fragment's
            // onRequestPermissionsResult, which must hand it here with code 70 intact.
            target.requestPermissions(permissions, 70);
        }

    }

    public static void onPermissionResult(AuditSystemDetailFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 70)
            return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.downloadSelectedFile();
        }
    }
}
