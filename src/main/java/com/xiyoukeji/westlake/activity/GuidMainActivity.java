/*
 * Hosts the guide by handing OpenMainFragment to the shared fragment-activity base as its first
 * screen.
 */
package com.xiyoukeji.westlake.activity;

import base.BaseFragment;
import base.BaseFragmentActivity;

import constant.OpenMainFragment;

/**
 * The first-start guide.
 */
public class GuidMainActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment firstFragment() {
        return new OpenMainFragment();
    }
}
