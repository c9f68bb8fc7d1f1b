/*
 * Gates TaskMilestoneDetailFragment's openSelectedFile on read access to external storage.
 * checkAndRequest either opens the file immediately or has the fragment request access with code
 * 173. onRequestResult opens the file only when that request is granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneDetailFragment;

public final class TaskMilestoneDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskMilestoneDetailFragment host) {
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            host.requestPermissions(PERMISSIONS, 173);
        }

    }

    public static void onRequestResult(TaskMilestoneDetailFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 173 must stay equal to the one requested above. A refusal does nothing.
            case 173:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
