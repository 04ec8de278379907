// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable (only the members the app calls).
package com.qmuiteam.qmui.widget.roundwidget;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * The background of a {@link QMUIRoundButton}: a filled, stroked rectangle whose corner radius is
 * the given one, or, when none is given, half the shorter side (a pill). Colours are set with the
 * inherited setColor(int) and setStroke(int, int).
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {
    private final int mRadius;

    public QMUIRoundButtonDrawable(int radius) {
        mRadius = radius;
        setCornerRadius(radius);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (mRadius <= 0) {
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2f);
        }
    }
}
