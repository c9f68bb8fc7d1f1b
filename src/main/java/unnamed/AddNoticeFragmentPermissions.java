/*
 * Guards AddNoticeFragment.openFilePicker with write-storage access. It uses the fragment's own
 * requestPermissions under code 50, so the result arrives in the fragment's callback, which must
 * forward it to onRequestPermissionsResultWithMI.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.fragment.AddNoticeFragment;

public final class AddNoticeFragmentPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void memoryWithMc(AddNoticeFragment fragment) {
        // getActivity must be non-null, so call this only while the fragment is attached.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), memoryPermission)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(memoryPermission, 50);
        }

    }

    public static void onRequestPermissionsResultWithMI(AddNoticeFragment fragment, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 50:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openFilePicker();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, memoryPermission)) {
                    fragment.onExit();
                } else {
                    fragment.onEnter();
                }
            default:
        }
    }
}
