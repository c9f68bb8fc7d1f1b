package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadLettersSendActivity;

/**
 * Storage read and write for picking the letter attachments, under request code 33. The same code must be used in both methods.
 */
public final class LettersSendPermissionHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void pickFilesWithPermissionCheck(PrivateAffairsAbroadLettersSendActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 33);
        }
    }

    public static void onRequestPermissionsResult(PrivateAffairsAbroadLettersSendActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 33 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.pickFiles();
        }
    }
}
