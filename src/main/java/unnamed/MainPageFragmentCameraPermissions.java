/*
 * Guards MainPageFragment.openSignIn with camera access. The field named memoryPermission holds
 * only the camera permission, and the fragment's own requestPermissions is used with code 120.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.fragment.MainPageFragment;

public final class MainPageFragmentCameraPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.CAMERA"};

    public static void memoryWithMc(MainPageFragment fragment) {
        // getActivity must be non-null, so call this only while attached.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), memoryPermission)) {
            fragment.openSignIn();
        } else {
            fragment.requestPermissions(memoryPermission, 120);
        }

    }

    /**
     * The fragment must forward its result here. A refusal leaves sign-in closed.
     */
    public static void onRequestPermissionsResultWithMI(MainPageFragment fragment, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 120:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openSignIn();
                }
            default:
        }
    }
}
