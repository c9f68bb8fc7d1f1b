/*
 * Turns the outcome of a storage permission request made for AddCorrectTaskFragment into a call to
 * openImagePicker.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.AddCorrectTaskFragment;

/**
 * Handles results for request code 14 only. openImagePicker runs when PermissionUtils.verifyPermissions accepts the grant
 * results.
 */
public final class AddCorrectTaskFragmentPermissions {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Pass the fragment's onRequestPermissionsResult arguments through unchanged.
     */
    public static void onPermissionResult(AddCorrectTaskFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 14)
            return;
        // verifyPermissions needs every entry granted, so read granted with write denied leaves
        // openImagePicker uncalled.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openImagePicker();
        }
    }
}
