/*
 * Callback through which a caller hands a BaseFragment to the implementer to be started.
 */
package listener;

import base.BaseFragment;

public interface ControlListener {
    public void startFragment(BaseFragment baseFragment);
}
