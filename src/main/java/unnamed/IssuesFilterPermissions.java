/*
 * Gates the fragment's openFilePicker behind read and write storage permissions. The check uses
 * the host activity, and the request goes through the fragment under code 111. The fragment's
 * result callback must forward the outcome here, and the picker opens only for code 111 when every
 * result is granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesFilterFragment;

public final class IssuesFilterPermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static void requestStoragePermission(IssuesFilterFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(permissions, 111);
        }
    }

    public static void handlePermissionResult(IssuesFilterFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 111) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openFilePicker(); // 权限被授予，打开文件选择器
            }
        }
    }
}
