/*
 * Runs selectFiles once a result for request code 144 comes back with every entry granted.
 */
package unnamed;

import android.Manifest;

import com.taldedor.intelligentparty.view.activity.PlanDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class PlanDetailPermissions {

  private static final String[] storagePermissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

  public static void handlePermissionResult(PlanDetailActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // A denial, or any other request code, passes through with no effect.
      case 144:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.selectFiles();
        }
        break;
    }
  }

}
