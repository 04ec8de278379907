package com.xiyoukeji.westlake.activity;

import base.BaseFragment;
import base.BaseFragmentActivity;

import fragment.admin.SplashFragment;

/**
 * The launcher: shows the welcome screen, which routes to the guide, login or main screen.
 */
public class SplashActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment firstFragment() {
        // Routing is left to SplashFragment; this activity only hosts it.
        return new SplashFragment();
    }
}
