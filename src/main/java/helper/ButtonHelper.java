/*
 * Restyles a QMUIRoundButton by recoloring its round background drawable. Both the fill and the
 * 1-unit stroke get one of two blue color resources, resolved against the activity that
 * ActivityManager reports as current.
 */
package helper;

import android.support.v4.content.ContextCompat;

import coder.mylibrary.manager.ActivityManager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.xiyoukeji.westlake.R;

public class ButtonHelper {
    /**
     * Paints fill and stroke with colorBlue36. The background must be a QMUIRoundButtonDrawable,
     * or the cast throws, and a current activity must be available to resolve the color.
     */
    public static void setButtonCanClick(QMUIRoundButton mButton) {
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) mButton.getBackground();
        qmuiRoundButtonDrawable.setColor(ContextCompat.getColor(ActivityManager.getInstance().currentActivity(), R.color.colorBlue36));
        qmuiRoundButtonDrawable.setStroke(1, ContextCompat.getColor(ActivityManager.getInstance().currentActivity(), R.color.colorBlue36));
        mButton.setClickable(true);
    }

    /**
     * Same steps as setButtonCanClick, but both colors come from colorBlue91; the clickable flag
     * is set to true here too.
     */
    public static void setButtonCanNotClick(QMUIRoundButton mButton) {
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) mButton.getBackground();
        qmuiRoundButtonDrawable.setColor(ContextCompat.getColor(ActivityManager.getInstance().currentActivity(), R.color.colorBlue91));
        qmuiRoundButtonDrawable.setStroke(1, ContextCompat.getColor(ActivityManager.getInstance().currentActivity(), R.color.colorBlue91));
        mButton.setClickable(true);
    }
}
