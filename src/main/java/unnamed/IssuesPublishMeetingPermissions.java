/*
 * Gates the fragment's pickFiles behind read and write storage permissions. The check uses the
 * host activity, so the fragment must be attached. The request is made through the fragment under
 * code 113, and the fragment's callback must pass the outcome to handlePermissionResult, which
 * picks files only on a full grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesPublishMeetingFragment;

public final class IssuesPublishMeetingPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(IssuesPublishMeetingFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.pickFiles();
        } else {
            fragment.requestPermissions(permissions, 113);
        }
    }

    public static void handlePermissionResult(IssuesPublishMeetingFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 113) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.pickFiles();
                return;
            }
        }
    }

}
