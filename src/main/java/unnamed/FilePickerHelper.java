/*
 * Opens the attachment picker of AddPartyCommitteeChangeReportActivity only when storage read and
 * write are held. openPicker either opens the picker at once or requests both permissions. The
 * activity must forward its permission result to onPermissionsResult, which opens the picker only
 * if every result was granted.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.party_committee_change.activity.AddPartyCommitteeChangeReportActivity;

/**
 * Storage read and write for picking attachments, under request code 31. The same code must be used in both methods.
 */
public final class FilePickerHelper {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void openPicker(AddPartyCommitteeChangeReportActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openFilePicker();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 31);
        }
    }

    public static void onPermissionsResult(AddPartyCommitteeChangeReportActivity activity, int requestCode, int[] grantResults) {
        // Any other request code is ignored, so the activity can forward all of its permission
        // results here.
        if (requestCode == 31 && PermissionUtils.verifyPermissions(grantResults)) {
            activity.openFilePicker();
        }
    }
}
