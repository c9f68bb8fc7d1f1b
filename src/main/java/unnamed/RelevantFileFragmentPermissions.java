package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.RelevantFileFragment;

public final class RelevantFileFragmentPermissions {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The fragment must be attached, because the check uses its activity. A missing read grant is
     * requested under code 146.
     */
    public static void requestStoragePermission(RelevantFileFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.runPendingAction();
        } else {
            fragment.requestPermissions(storagePermissions, 146);
        }
    }

    /**
     * Runs the pending action only for code 146 with the request granted.
     */
    public static void onStoragePermissionResult(RelevantFileFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 146 && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.runPendingAction();
        }
    }
}
