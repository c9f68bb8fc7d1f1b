/*
 * Gates the fragment's selectFiles on read-external-storage permission, requesting it with code
 * 128 through the fragment when it is missing. The fragment must forward its permission result to
 * onRequestPermissionsResult, which calls selectFiles only when every result is a grant.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemPublishReportFragment;

public final class MeetSystemPublishReportStoragePermission {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public static void checkAndRequestStorage(MeetSystemPublishReportFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.selectFiles();
        } else {
            fragment.requestPermissions(PERMISSIONS, 128);
        }
    }

    public static void onRequestPermissionsResult(MeetSystemPublishReportFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 128:
                // A cancelled prompt yields an empty result, which counts as denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.selectFiles();
                }
                break;
        }
    }
}
