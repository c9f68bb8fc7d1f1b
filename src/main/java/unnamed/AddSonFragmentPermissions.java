/*
 * Fragment variant that opens AddSonFragment's file picker once read and write storage are
 * granted. The check runs against the host activity. The request goes through the fragment with
 * code 84, so the fragment's own permission callback must forward the result.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.AddSonFragment;

public class AddSonFragmentPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(AddSonFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.openFilePicker();
        } else {
            // Requesting through the fragment rather than the activity delivers the result to the
            // fragment's onRequestPermissionsResult.
            fragment.requestPermissions(storagePermissions, 84);
        }
    }

    public static void onStoragePermissionResult(AddSonFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 84 && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.openFilePicker();
        }
    }
}
