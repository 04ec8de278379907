/*
 * Gates StayMapFragment.showChoice behind three runtime permissions. showChoiceWithCheck calls it
 * at once if all three are held, and otherwise requests them under code 8;
 * onRequestPermissionsResult then routes the answer to showChoice, denied or nerverAskAgain.
 */
package fragment.stay;

import permissions.dispatcher.PermissionUtils;

final class StayMapFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 8;

  private static final String[] PERMISSION_SHOWCHOICE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

  private StayMapFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(StayMapFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(StayMapFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
      // For a target SDK below 23 the grant results are not relied on; the permissions are checked
      // again directly, and any missing one counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && (!PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE))) {
        target.denied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showChoice();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWCHOICE)) {
        target.nerverAskAgain();
      } else {
        target.denied();
      }
      break;
      default:
      break;
    }
  }
}
