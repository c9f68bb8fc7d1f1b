/*
 * Gates the fragment's openFilePicker behind read and write storage permissions, checked against
 * its host activity. The request goes through fragment.requestPermissions under code 106. The
 * result therefore comes back to the fragment's own callback, which must pass it to
 * handlePermissionResult.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesChangeFragment;

/**
 * 议题变更页面的权限管理类
 */
public final class IssuesChangePermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(IssuesChangeFragment fragment) {
        // getActivity() is the host, so the fragment must be attached when this runs.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(permissions, 106);
        }
    }

    public static void handlePermissionResult(IssuesChangeFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 106) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openFilePicker();
                return;
            }
        }
    }
}
