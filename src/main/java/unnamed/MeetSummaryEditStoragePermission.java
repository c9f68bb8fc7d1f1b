/*
 * Opens the fragment's file picker once read-external-storage permission is held, and otherwise
 * requests it through the fragment with code 125. Because the fragment makes the request, its own
 * permission callback receives the answer and must hand it to onRequestPermissionsResult for the
 * picker to open.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSummaryEditFragment;

public final class MeetSummaryEditStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetSummaryEditFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(PERMISSIONS, 125);
        }
    }

    public static void onRequestPermissionsResult(MeetSummaryEditFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 125:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openFilePicker();
                }
                break;
        }
    }
}
