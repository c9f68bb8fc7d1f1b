/*
 * Gates attemptLogin on the phone-state permission, asking with request code 118 when it is
 * missing. On a denial, the result handler checks whether the system would still show a rationale.
 * If so, it hides the keyboard. Otherwise, as after a permanent refusal, it resets the form.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.taldedor.intelligentparty.view.activity.LoginActivity;

import permissions.dispatcher.PermissionUtils;

public final class LoginPermissions {

  private static final String[] phoneStatePermission = { Manifest.permission.READ_PHONE_STATE };

  public static void requestPhoneStatePermission(LoginActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, phoneStatePermission)) {
      activity.attemptLogin();
    } else {
      ActivityCompat.requestPermissions(activity, phoneStatePermission, 118);
    }
  }

  public static void handlePermissionResult(LoginActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 118:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.attemptLogin();
        } else {
          if (PermissionUtils.shouldShowRequestPermissionRationale(activity, phoneStatePermission)) {
            activity.hideKeyboard();
          } else {
            activity.resetForm();
          }
        }
        break;
    }
  }

}
