/*
 * Lets FGGBResultDetailActivity open its selected file once read storage is held. memoryWithMc
 * either calls openSelectedFile directly or prompts with code 96.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.four_good_group_build.activity.FGGBResultDetailActivity;

public final class FourGoodGroupResultDetailPermissions {
    private static final String[] memoryPermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void memoryWithMc(FGGBResultDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context)activity, memoryPermission)) {
            activity.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(activity, memoryPermission, 96);
        }

    }

    /**
     * The activity must forward its result here. Only code 96 with access granted opens the file.
     */
    public static void onRequestPermissionsResultWithMI(FGGBResultDetailActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 96:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openSelectedFile();
                }
            default:
        }
    }
}
