/*
 * Gates a fragment's showChoice call behind three runtime permissions: external storage write,
 * phone state and coarse location. showChoiceWithCheck either runs showChoice at once or asks the
 * fragment to request the permissions. The fragment must then pass its result to
 * onRequestPermissionsResult, which routes it to showChoice, denied or nerverAskAgain.
 */
package fragment.admin;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

/**
 * 权限辅助类
 */
final class SetMainFragmentPermissionsDispatcher
{
    /**
     * Request code that ties a permission result back to this check; onRequestPermissionsResult
     * ignores any other code.
     */
    private static final int REQUEST_SHOWCHOICE = 0x4;

    private static final String[] PERMISSION_SHOWCHOICE =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    private SetMainFragmentPermissionsDispatcher()
    {
    }

    static void showChoiceWithCheck(SetMainFragment target)
    {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE))
        {
            target.showChoice();
        }
        else
        {
            target.requestPermissions(PERMISSION_SHOWCHOICE, REQUEST_SHOWCHOICE);
        }
    }

    static void onRequestPermissionsResult(SetMainFragment target, int requestCode, int[] grantResults)
    {
        switch (requestCode)
        {
            case REQUEST_SHOWCHOICE:
                // For apps targeting below API 23 the grant array is not consulted. The live
                // permission state decides, and missing permissions go straight to denied.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCHOICE))
                {
                    target.denied();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults))
                {
                    target.showChoice();
                }
                else
                {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWCHOICE))
                    {
                        target.nerverAskAgain();
                    }
                    else
                    {
                        target.denied();
                    }
                }
                break;
            default:
                break;
        }
    }

}
