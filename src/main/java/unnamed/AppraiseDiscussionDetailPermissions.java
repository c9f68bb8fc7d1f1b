/*
 * Retries opening a file in AppraiseDiscussionDetailFragment once external-storage read access is
 * held, asking for it through the fragment when missing and retrying from onPermissionResult after
 * a grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.appraise_discussion.fragment.AppraiseDiscussionDetailFragment;

public final class AppraiseDiscussionDetailPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestPermissions(AppraiseDiscussionDetailFragment target) {
        // The check uses the host activity, so this must run while the fragment is attached; the
        // request goes through the fragment so its own onRequestPermissionsResult receives code
        // 69.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
            target.retryOpenFile();
        } else {
            target.requestPermissions(permissions, 69);
        }

    }

    public static void onPermissionResult(AppraiseDiscussionDetailFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 69)
            return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.retryOpenFile();
        }
    }
}
