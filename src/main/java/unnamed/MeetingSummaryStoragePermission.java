/*
 * Opens the fragment's file picker only with write-external-storage permission, requesting it
 * through the fragment with code 134 when it is missing. The fragment's permission callback must
 * pass the answer to onRequestPermissionsResult, which opens the picker after a grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingSummaryFragment;

public final class MeetingSummaryStoragePermission {
    /**
     * Only write access is listed here, not read.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetingSummaryFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(PERMISSIONS, 134);
        }
    }

    public static void onRequestPermissionsResult(MeetingSummaryFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 134:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openFilePicker();
                }
                break;
        }
    }
}
