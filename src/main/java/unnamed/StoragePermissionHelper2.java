/*
 * Gets write storage permission for MeetingSummaryFragment and opens its file picker once the
 * permission is held. The picker opens either at once or when a granted result with code 135 comes
 * back.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.thought.fragment.MeetingSummaryFragment;

public final class StoragePermissionHelper2 {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(MeetingSummaryFragment fragment) {
        // When PermissionUtils.hasSelfPermissions passes for PERMISSIONS, the picker opens at once and no request is made.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.openFilePicker();
            return;
        }
        // The request goes through the fragment, so its result is delivered to the fragment rather
        // than to the hosting activity.
        fragment.requestPermissions(PERMISSIONS, 135);
    }

    public static void handleStoragePermissionResult(MeetingSummaryFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 135 && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.openFilePicker();
        }
    }
}
