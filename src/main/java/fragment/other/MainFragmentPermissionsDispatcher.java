/*
 * Bridges MainFragment and Android runtime permissions for the three permissions showChoice needs.
 * showChoiceWithCheck either calls showChoice or requests the permissions.
 * onRequestPermissionsResult turns the answer into showChoice, denied or nerverAskAgain.
 */
package fragment.other;

import permissions.dispatcher.PermissionUtils;

final class MainFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 7;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

  private MainFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(MainFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      target.requestPermissions( PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(MainFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
      // Below API 23 targets, the grant results are not relied on, and only the actual permission
      // state counts.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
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
