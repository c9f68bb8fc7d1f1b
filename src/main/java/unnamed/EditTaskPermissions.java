/*
 * Gates EditTaskFragment's selectFiles on read and write access to external storage.
 * checkAndRequest calls selectFiles when both are held, and otherwise has the fragment request
 * them so the answer reaches the fragment's own permission callback. onRequestResult then calls
 * selectFiles only if everything was granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.task.fragment.EditTaskFragment;

public final class EditTaskPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(EditTaskFragment host) {
        if (PermissionUtils.hasSelfPermissions(host.getActivity(), PERMISSIONS)) {
            host.selectFiles();
        } else {
            host.requestPermissions(PERMISSIONS, 93);
        }

    }

    public static void onRequestResult(EditTaskFragment host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 93 must match the request above. A denial does nothing.
            case 93:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.selectFiles();
                }
            default:
        }
    }
}
