/*
 * Checks and requests the three permissions behind showChoice under request code 9. It routes the
 * outcome to the fragment's showChoice, denied or nerverAskAgain.
 */
package fragment.ticket;

import permissions.dispatcher.PermissionUtils;

final class TicketListFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWCHOICE = 9;

  private static final String[] PERMISSION_SHOWCHOICE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"};

  private TicketListFragmentPermissionsDispatcher() {
  }

  static void showChoiceWithCheck(TicketListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
      target.showChoice();
    }
    else {
      target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
    }
  }

  static void onRequestPermissionsResult(TicketListFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCHOICE:
      // With a target SDK below 23, any permission still missing here is reported as denied.
      if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE))) {
        target.denied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showChoice();
      }
      else {
        // A refusal with no rationale left to show counts as never-ask-again; any other refusal is
        // a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWCHOICE)) {
          target.nerverAskAgain();
        }
        else {
          target.denied();
        }
      }
      break;
      default:
      break;
    }
  }
}
