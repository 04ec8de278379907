/*
 * Guards EvaluateMainFragment.showChoice behind the storage and camera permissions and routes the
 * permission reply. showChoiceWithCheck calls showChoice at once when both permissions are held;
 * otherwise it requests them under code 0. onRequestPermissionsResult then calls showChoice when
 * all are granted, nerverAskAgain when no rationale may be shown, and denied otherwise.
 */
package fragment.admin;

import permissions.dispatcher.PermissionUtils;

final class EvaluateMainFragmentPermissionsDispatcher {

    private static final int REQUEST_SHOWCHOICE = 0;

    private static final String[] PERMISSION_SHOWCHOICE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private EvaluateMainFragmentPermissionsDispatcher() {
    }

    static void showChoiceWithCheck(EvaluateMainFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE)) {
            target.showChoice();
        } else {
            target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
        }
    }

    static void onRequestPermissionsResult(EvaluateMainFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCHOICE:
                // With a target SDK below 23 the grant results aren't consulted; the permissions
                // actually held decide, and missing ones count as denied.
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
