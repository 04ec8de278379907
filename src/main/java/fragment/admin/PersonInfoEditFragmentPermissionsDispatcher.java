/*
 * Runs showChoice only when both the storage and camera permissions are held. showChoiceWithCheck
 * calls it at once if they are, and otherwise requests them under code 2.
 * onRequestPermissionsResult handles that code: it calls showChoice when all are granted,
 * nerverAskAgain when refused with no rationale to show, and denied otherwise.
 */
package fragment.admin;

import permissions.dispatcher.PermissionUtils;

final class PersonInfoEditFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 2;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private PersonInfoEditFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(PersonInfoEditFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(PersonInfoEditFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
        // Below target SDK 23, missing permissions count as denied, before the grant array is
        // read.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
          target.denied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showChoice();
        } else {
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
