/*
 * Calls GuidMainFragment.showChoice only when the storage, phone-state and coarse-location
 * permissions are all held, and otherwise requests them under code 5. The answer is routed to
 * showChoice, denied or nerverAskAgain.
 */
package fragment.gift;

import permissions.dispatcher.PermissionUtils;

final class GuidMainFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 5;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

  private GuidMainFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(GuidMainFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(GuidMainFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
      // Below target SDK 23 the grant array is not relied on: the permissions are checked
      // directly, and any missing one counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
        target.denied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showChoice();
      } else {
        // If the system no longer offers a rationale after a refusal, the user chose not to be
        // asked again.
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
