/*
 * Gates the fragment's openFilePicker behind read and write storage permissions. The check uses
 * the host activity, and a missing permission is requested through the fragment under code 112.
 * handlePermissionResult opens the picker only for that code when all results are granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.issues.fragment.IssuesPublicityResultFragment;

public final class IssuesPublicityResultPermissions {
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static void requestStoragePermission(IssuesPublicityResultFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.openFilePicker();
        } else {
            fragment.requestPermissions(permissions, 112);
        }
    }

    public static void handlePermissionResult(IssuesPublicityResultFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 112) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openFilePicker(); // 权限被授予，打开文件选择器
            }
        }
    }
}
