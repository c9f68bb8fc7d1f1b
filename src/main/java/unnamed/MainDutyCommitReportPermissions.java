/*
 * Gates the activity's pickFiles behind read and write storage permissions. If both are held,
 * pickFiles runs immediately; otherwise the system is asked under request code 34. The activity
 * must route its permission result to handlePermissionResult, which calls pickFiles only for code
 * 34 when every result is granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;
import android.Manifest;

import com.taldedor.intelligentparty.view.main_duty.activity.AddMainDutyCommitReportActivity;

/**
 * 专门为提交述职报告添加页面的权限管理类
 */
public final class MainDutyCommitReportPermissions {

    private static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestStoragePermission(AddMainDutyCommitReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickFiles();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 34);
        }
    }

    public static void handlePermissionResult(AddMainDutyCommitReportActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 34) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.pickFiles();
            }
        }
    }

}
