/*
 * Gates the fragment's openSelectedFile behind READ_EXTERNAL_STORAGE. The check uses the host
 * activity, so the fragment must be attached. The request is made through the fragment under code
 * 109, and handlePermissionResult opens the file only for that code with all results granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesDeliberationFragment;

public final class IssuesDeliberationPermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static void requestStoragePermission(IssuesDeliberationFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openSelectedFile();
        } else {
            fragment.requestPermissions(permissions, 109);
        }
    }

    public static void handlePermissionResult(IssuesDeliberationFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 109) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openSelectedFile();
                return;
            }
        }
    }
}
