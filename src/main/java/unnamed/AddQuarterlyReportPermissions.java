/*
 * Guards AddQuarterlyReportActivity's pickFiles behind both read and write access to external
 * storage. checkAndRequest calls pickFiles straight away if both are held and otherwise requests
 * both with code 59. onRequestResult calls pickFiles only when that request comes back with both
 * granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.AddQuarterlyReportActivity;

public final class AddQuarterlyReportPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void checkAndRequest(AddQuarterlyReportActivity host) {
        // Both permissions must already be held; holding only one still triggers the request.
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.pickFiles();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 59);
        }

    }

    public static void onRequestResult(AddQuarterlyReportActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 59 ties this result to the request above. Partial grants do not open the
            // picker.
            case 59:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.pickFiles();
                }
            default:
        }
    }
}
