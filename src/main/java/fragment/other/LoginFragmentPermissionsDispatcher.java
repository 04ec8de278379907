/*
 * Checks and requests the four runtime permissions that LoginFragment.showChoice needs, then sends
 * the dialog's outcome to showChoice, denied or nerverAskAgain.
 */
package fragment.other;

import permissions.dispatcher.PermissionUtils;

final class LoginFragmentPermissionsDispatcher {
  /**
   * The fragment passes this request code to requestPermissions; onRequestPermissionsResult
   * ignores any other code.
   */
  private static final int REQUEST_SHOWCHOICE = 6;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

  private LoginFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(LoginFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      // Requesting through the fragment sends the result to
      // LoginFragment.onRequestPermissionsResult, which forwards it here.
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(LoginFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
      // For apps targeting below API 23, the current permission state decides instead of
      // grantResults.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
        target.denied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showChoice();
      } else {
        // The rationale flag is false after the user chose never ask again, so that case goes to
        // nerverAskAgain.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWCHOICE)) {
          target.nerverAskAgain();
        } else {
          target.denied();
        }
      }
      break;
      default:
      break;
    }
  }
}
