/*
 * Guards MyFragment.openPhotoPicker with camera, read-storage and write-storage access. It uses
 * the fragment's own requestPermissions with code 138, so the fragment's callback must forward its
 * result to onRequestPermissionsResultWithMI.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.fragment.MyFragment;

public final class MyFragmentPermissions {
    /**
     * All three permissions must be held or granted before the picker opens.
     */
    private static final String[] memoryPermission = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(MyFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), memoryPermission)) {
            fragment.openPhotoPicker();
        } else {
            fragment.requestPermissions(memoryPermission, 138);
        }

    }

    public static void onRequestPermissionsResultWithMI(MyFragment fragment, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 138:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openPhotoPicker();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, memoryPermission)) {
                    fragment.showPermissionDenied();
                } else {
                    fragment.showPermissionDenied();
                }
            default:
        }
    }
}
