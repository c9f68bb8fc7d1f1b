/*
 * Checks or requests the two external storage permissions before opening one of two pickers on the
 * party building study activity. requestStoragePermission leads to pickDocuments under request
 * code 53, and requestSecondaryStoragePermission leads to pickMainFile under 54. When the
 * permissions are already held the picker opens at once. Otherwise the activity must pass its
 * permission results to onStoragePermissionResult, which uses the returned code to pick the
 * matching picker once all permissions are granted.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.content.Context;

import com.taldedor.intelligentparty.view.party_building_study.AddPartyBuildingStudyActivity;
import androidx.core.app.ActivityCompat;

public final class AddPartyBuildingStudyPermissions {
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds the same two permissions as storagePermissions; the two requests differ only in
     * request code and in which picker follows.
     */
    private static final String[] cameraStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求文件读写权限
     * <p>
     * activity activity实例
     */
    public static void requestStoragePermission(AddPartyBuildingStudyActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.pickDocuments();
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 53);
        }
    }

    public static void requestSecondaryStoragePermission(AddPartyBuildingStudyActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, cameraStoragePermissions)) {
            activity.pickMainFile();
        } else {
            ActivityCompat.requestPermissions(activity, cameraStoragePermissions, 54);
        }
    }

    public static void onStoragePermissionResult(AddPartyBuildingStudyActivity activity, int requestCode, int[] grantResults) {
        // A denied result, or any code other than 53 or 54, opens nothing.
        switch (requestCode) {
            case 53:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickDocuments();
                }
                break;
            case 54:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickMainFile();
                }
            default:
                break;
        }
    }
}
