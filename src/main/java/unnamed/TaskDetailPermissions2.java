/*
 * Gates TaskDetailFragment's openSelectedFile on read access to external storage. checkAndRequest
 * opens the file directly or has the fragment request access with code 169. onRequestResult opens
 * it once that access is granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.TaskDetailFragment;

public final class TaskDetailPermissions2 {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskDetailFragment host) {
        // The fragment's host activity is the context for the check.
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            host.requestPermissions(PERMISSIONS, 169);
        }

    }

    public static void onRequestResult(TaskDetailFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 169 must match the request above. Other codes are ignored.
            case 169:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
