/*
 * Gates the fragment's openFilePicker behind read and write storage permissions. The check uses
 * the host activity, and the request goes through the fragment under code 108, so the result
 * reaches the fragment's callback. That callback must hand it to handlePermissionResult.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesCommitFragment;

public final class IssuesCommitPermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static void requestStoragePermission(IssuesCommitFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(permissions, 108);
        }
    }

    public static void handlePermissionResult(IssuesCommitFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 108) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openFilePicker();
                return;
            }
        }
    }
}
