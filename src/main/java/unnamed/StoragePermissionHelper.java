/*
 * Gates the file picker of a MeetingSummaryFragment behind the storage write permission.
 * requestStoragePermission opens the picker at once when the permission is held, and otherwise
 * asks the fragment to request it under code 133. handleStoragePermissionResult, given the result
 * for that code, opens the picker only on a grant and does nothing on a denial.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.MeetingSummaryFragment;

/**
 * 存储权限处理
 */
public final class StoragePermissionHelper {

    private static final int REQUEST_STORAGE_PERMISSION = 133;

    /**
     * 文件读写权限
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 申请文件的读写权限
     *
     * @param targetFragment
     */
    public  static void requestStoragePermission(MeetingSummaryFragment targetFragment) {
        if (!PermissionUtils.hasSelfPermissions(targetFragment.getActivity(), STORAGE_PERMISSIONS)) {
            // Returns so the picker opens only after handleStoragePermissionResult sees a grant.
            targetFragment.requestPermissions(STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION);
            return;
        }
        targetFragment.openFilePicker();
    }

    /**
     * 文件读写权限申请结果处理
     */
    public  static void handleStoragePermissionResult(MeetingSummaryFragment targetFragment, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Permission request was granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                targetFragment.openFilePicker();
            }
        }
    }



}
