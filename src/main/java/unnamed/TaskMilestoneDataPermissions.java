/*
 * Gates TaskMilestoneDataFragment's openSelectedFile on read access to external storage.
 * checkAndRequest opens the file when access is held, or otherwise requests it through the
 * fragment with code 172. onRequestResult finishes the open after a full grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneDataFragment;

public final class TaskMilestoneDataPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskMilestoneDataFragment host) {
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            host.requestPermissions(PERMISSIONS, 172);
        }

    }

    public static void onRequestResult(TaskMilestoneDataFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Only code 172 is acted on. A denial leaves the file closed.
            case 172:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
