package base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * Empty abstract base, so every screen that extends it inherits QMUIFragmentActivity behaviour
 * with no extra members.
 */
public abstract class BaseFragmentActivity extends QMUIFragmentActivity {
}
