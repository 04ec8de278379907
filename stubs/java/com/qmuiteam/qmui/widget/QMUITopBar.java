// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.QMUITopBar (only the members the app calls).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

/**
 * A bar with a centred title, buttons on the left and buttons on the right. Its colours come from
 * the theme attributes qmui_topbar_bg_color and qmui_topbar_title_color (an android:background in
 * the layout wins), its least height from qmui_topbar_height.
 */
public class QMUITopBar extends FrameLayout {
    private final LinearLayout mLeft;
    private final LinearLayout mRight;
    private final TextView mTitle;
    private final int mTitleColor;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.qmui_topbar_bg_color));
        }
        TypedValue height = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.qmui_topbar_height, height, true)) {
            setMinimumHeight(TypedValue.complexToDimensionPixelSize(height.data, getResources().getDisplayMetrics()));
        }
        mTitleColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_topbar_title_color);

        mTitle = new TextView(context);
        mTitle.setTextColor(mTitleColor);
        // The title size is fixed at 17sp in this stub, while QMUI's QMUITopBar reads it from the
        // qmui_topbar_title_text_size theme attribute.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine();
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLeft = new LinearLayout(context);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mRight = new LinearLayout(context);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public TextView setTitle(String title) {
        mTitle.setText(title);
        return mTitle;
    }

    public ImageButton addLeftImageButton(int drawableRes, int viewId) {
        return addImageButton(mLeft, drawableRes, viewId);
    }

    public ImageButton addRightImageButton(int drawableRes, int viewId) {
        return addImageButton(mRight, drawableRes, viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        // Text buttons take the title colour in this stub, while QMUI gives them their own colour
        // from a theme attribute.
        button.setTextColor(mTitleColor);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        mRight.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    private ImageButton addImageButton(LinearLayout side, int drawableRes, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        side.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }
}
