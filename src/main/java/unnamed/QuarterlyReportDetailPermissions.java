/*
 * Guards SecretaryQuarterlyReportDetailActivity's openSelectedFile behind read access to external
 * storage. checkAndRequest opens the selected file right away when access is held and otherwise
 * requests it via ActivityCompat with code 158. onRequestResult opens the file only if that
 * request was granted in full.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.content.Context;

import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportDetailActivity;

public final class QuarterlyReportDetailPermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void checkAndRequest(SecretaryQuarterlyReportDetailActivity host) {
        if (PermissionUtils.hasSelfPermissions((Context)host, PERMISSIONS)) {
            host.openSelectedFile();
        } else {
            ActivityCompat.requestPermissions(host, PERMISSIONS, 158);
        }

    }

    public static void onRequestResult(SecretaryQuarterlyReportDetailActivity host, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Code 158 must match the request above. A refusal leaves the file unopened.
            case 158:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    host.openSelectedFile();
                }
            default:
        }
    }
}
