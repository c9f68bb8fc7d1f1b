/*
 * Gates TaskAssociatedFileFragment's dispatchPendingAction on read access to external storage.
 * checkAndRequest dispatches at once if access is held and otherwise has the fragment request it
 * with code 167. onRequestResult dispatches only after a full grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.TaskAssociatedFileFragment;

public final class TaskAssociatedFilePermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskAssociatedFileFragment host) {
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.dispatchPendingAction();
        } else {
            // The fragment's own request routes the answer to the fragment's
            // onRequestPermissionsResult.
            host.requestPermissions(PERMISSIONS, 167);
        }

    }

    public static void onRequestResult(TaskAssociatedFileFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Only code 167 is handled here. A denial does nothing.
            case 167:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.dispatchPendingAction();
                }
            default:
        }
    }
}
