/*
 * Calls the fragment's selectFiles only when read-external-storage permission is held. Otherwise
 * the fragment requests it with code 122, so the system delivers the answer to the fragment's own
 * result callback, which must forward it to onRequestPermissionsResult.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.fragment.MeetDecisionEditFragment;

public final class MeetDecisionEditStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetDecisionEditFragment fragment) {
        // Permission state is read through the host activity.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.selectFiles();
        } else {
            fragment.requestPermissions(PERMISSIONS, 122);
        }
    }

    public static void onRequestPermissionsResult(MeetDecisionEditFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 122:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.selectFiles();
                }
                break;
        }
    }
}
