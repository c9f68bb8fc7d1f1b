/*
 * Opens the report detail screen's current attachment at once when storage read is already
 * granted, and otherwise asks the system for it. In that second case the answer arrives in the
 * activity's onRequestPermissionsResult, which has to match the same request code to open the
 * file.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeReportDetailActivity;

/**
 * Storage read for opening the tapped attachment (request code 34).
 */
public final class PermissionUtil {
    private static final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    public static void requestStoragePermission(PartyCommitteeChangeReportDetailActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openCurrentFile();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 34);
        }
    }
}
