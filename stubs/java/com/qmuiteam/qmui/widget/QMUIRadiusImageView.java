// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUIRadiusImageView (only the members the app calls).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qmuiteam.qmui.R;

/**
 * An ImageView clipped to a rounded rectangle, a circle or an oval, with an inner border. While
 * selected (or, in touch-select mode, pressed, also through a pressed parent) it uses the selected
 * border and lays the selected mask colour over the image. In XML: qmui_is_circle,
 * qmui_corner_radius, qmui_border_width, qmui_border_color.
 */
public class QMUIRadiusImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor;
    private int mBorderWidth;
    private int mCornerRadius;
    private int mSelectedMaskColor;
    private int mSelectedBorderColor;
    private int mSelectedBorderWidth;
    private boolean mTouchSelectMode;
    private boolean mCircle;
    private boolean mOval;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these four attributes are read from XML; the selected mask colour, selected border
        // colour and width, the oval shape and touch-select mode, which QMUI also reads from XML,
        // keep their defaults here unless set in code.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView);
        mCircle = a.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
        mCornerRadius = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_corner_radius, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_border_width, 0);
        mBorderColor = a.getColor(R.styleable.QMUIRadiusImageView_qmui_border_color, 0);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        mBorderWidth = width;
        invalidate();
    }

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public void setSelectedMaskColor(int color) {
        mSelectedMaskColor = color;
        invalidate();
    }

    public void setSelectedBorderColor(int color) {
        mSelectedBorderColor = color;
        invalidate();
    }

    public void setSelectedBorderWidth(int width) {
        mSelectedBorderWidth = width;
        invalidate();
    }

    public void setTouchSelectModeEnabled(boolean enabled) {
        mTouchSelectMode = enabled;
    }

    public void setCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mTouchSelectMode) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        if (mCircle) {
            mPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            mRect.set(0, 0, w, h);
            if (mOval) {
                mPath.addOval(mRect, Path.Direction.CW);
            } else {
                mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
            }
        }
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        boolean selected = isSelected() || (mTouchSelectMode && isPressed());
        if (selected && mSelectedMaskColor != 0) {
            canvas.drawColor(mSelectedMaskColor);
        }
        int borderWidth = selected ? mSelectedBorderWidth : mBorderWidth;
        if (borderWidth > 0) {
            // the path is the clip, so half of a stroke twice as wide lies inside it
            mBorderPaint.setStrokeWidth(borderWidth * 2);
            mBorderPaint.setColor(selected ? mSelectedBorderColor : mBorderColor);
            canvas.drawPath(mPath, mBorderPaint);
        }
        canvas.restoreToCount(save);
    }
}
