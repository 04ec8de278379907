// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton (only the members the app calls).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.qmuiteam.qmui.R;

/**
 * A Button whose background is always a {@link QMUIRoundButtonDrawable} (the app casts it). In XML:
 * qmui_backgroundColor, qmui_borderColor, qmui_borderWidth, qmui_radius (none: fully round);
 * android:background must not be set.
 */
public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton);
        QMUIRoundButtonDrawable background = new QMUIRoundButtonDrawable(
                a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0));
        background.setColor(a.getColor(R.styleable.QMUIRoundButton_qmui_backgroundColor, 0));
        background.setStroke(a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0),
                a.getColor(R.styleable.QMUIRoundButton_qmui_borderColor, 0));
        a.recycle();
        setBackground(background);
    }
}
