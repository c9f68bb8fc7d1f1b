/*
 * Gates the fragment's openSelectedFile behind READ_EXTERNAL_STORAGE. The check uses the host
 * activity. When the permission is missing, the fragment requests it under code 110, and its
 * result callback must pass the outcome to handlePermissionResult, which opens the file only on a
 * full grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesDetailFragment;

public final class IssuesDetailPermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static void requestStoragePermission(IssuesDetailFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openSelectedFile();
        } else {
            fragment.requestPermissions(permissions, 110);
        }
    }

    public static void handlePermissionResult(IssuesDetailFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 110) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openSelectedFile();
                return;
            }
        }
    }
}
