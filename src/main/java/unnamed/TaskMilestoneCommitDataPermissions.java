/*
 * Gates TaskMilestoneCommitDataFragment's pickFiles on write access to external storage only.
 * checkAndRequest picks files at once when write access is held and otherwise has the fragment
 * request it with code 171. onRequestResult calls pickFiles only after the grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneCommitDataFragment;

public final class TaskMilestoneCommitDataPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(TaskMilestoneCommitDataFragment host) {
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.pickFiles();
        } else {
            host.requestPermissions(PERMISSIONS, 171);
        }

    }

    public static void onRequestResult(TaskMilestoneCommitDataFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 171 ties this result to checkAndRequest. If access is refused, no picker opens.
            case 171:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.pickFiles();
                }
            default:
        }
    }
}
