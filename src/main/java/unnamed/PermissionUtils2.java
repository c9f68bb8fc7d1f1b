package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permissions asked with a reason: the reason is shown first when the system says the user
 * should be told why (an earlier refusal); otherwise the permissions are requested at once. The
 * result comes back to the activity's onRequestPermissionsResult under the given code.
 */
public final class PermissionUtils2 {

    private PermissionUtils2() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return PermissionUtils.hasSelfPermissions(context, perms);
    }

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... perms) {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, perms, requestCode);
                    }
                })
                .show();
    }
}
