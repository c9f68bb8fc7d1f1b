/*
 * Runs the fragment's pickImages only with read-external-storage permission, and otherwise asks
 * for it through the fragment under code 127. The fragment's result callback must forward the
 * answer to onRequestPermissionsResult, which calls pickImages after a grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemEditFragment;

public final class MeetSystemEditStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetSystemEditFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.pickImages();
        } else {
            // Requesting through the fragment routes the result to the fragment rather than to its
            // activity.
            fragment.requestPermissions(PERMISSIONS, 127);
        }
    }

    public static void onRequestPermissionsResult(MeetSystemEditFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 127:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.pickImages();
                }
                break;
        }
    }
}
