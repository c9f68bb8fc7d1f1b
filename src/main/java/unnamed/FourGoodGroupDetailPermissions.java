/*
 * Lets FGGBDetailActivity open its selected file only with read-storage access. memoryWithMc
 * checks first, and onRequestPermissionsResultWithMI finishes the call after the prompt.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.four_good_group_build.activity.FGGBDetailActivity;

public final class FourGoodGroupDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Read storage gates openSelectedFile, and the request uses code 95.
     */
    public static void memoryWithMc(FGGBDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 95);
        }

    }

    /**
     * The activity must route its result here. A refusal leaves the file unopened, and unrelated
     * codes pass through.
     */
    public static void onRequestPermissionsResultWithMI(FGGBDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 95:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
