package com.xiyoukeji.westlake.activity;

import base.BaseFragment;
import base.BaseFragmentActivity;

import fragment.other.MainFragment;

/**
 * The main screen with its five tabs.
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment firstFragment() {
        // This activity only hosts MainFragment and adds nothing of its own.
        return new MainFragment();
    }
}
