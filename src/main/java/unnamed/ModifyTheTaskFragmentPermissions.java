/*
 * Fragment variant that gates ModifyTheTaskFragment.pickFiles on read and write storage. It checks
 * the grants against the host activity and requests through the fragment with code 84. The
 * fragment then forwards its result to onStoragePermissionResult.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment;

public class ModifyTheTaskFragmentPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(ModifyTheTaskFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.pickFiles();
        } else {
            fragment.requestPermissions(storagePermissions, 84);
        }
    }

    public static void onStoragePermissionResult(ModifyTheTaskFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 84 && PermissionUtils.verifyPermissions(grantResults)) {
            // pickFiles runs only if both permissions were granted; a partial grant fails
            // verifyPermissions.
            fragment.pickFiles();
        }
    }
}
