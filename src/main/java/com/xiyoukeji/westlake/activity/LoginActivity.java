package com.xiyoukeji.westlake.activity;

import base.BaseFragment;
import base.BaseFragmentActivity;

import fragment.other.LoginFragment;

/**
 * Login for a visitor or after logout; a login here goes on to MainActivity.
 */
public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment firstFragment() {
        // The 1 is LoginFragment's to read; keep it in step with that constructor.
        return new LoginFragment(1);
    }
}
