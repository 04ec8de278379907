/*
 * Guards the target's showChoice behind the storage-write and camera permissions.
 * showChoiceWithCheck calls showChoice at once when both are held, and otherwise requests them
 * under code 3. The fragment must forward its permission result to onRequestPermissionsResult,
 * which maps the outcome to showChoice, denied or nerverAskAgain.
 */
package fragment.admin;

import permissions.dispatcher.PermissionUtils;

final class RequestReturnFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 3;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private RequestReturnFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(RequestReturnFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    } else {
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(RequestReturnFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
        // When the target SDK is below 23, the permissions are checked again directly rather than
        // through grantResults, and a missing one goes straight to denied.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
          target.denied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showChoice();
        } else {
          // After a refusal, Android gives no rationale prompt once the user has chosen not to be
          // asked again. That case is routed to nerverAskAgain, and a plain refusal goes to
          // denied.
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
