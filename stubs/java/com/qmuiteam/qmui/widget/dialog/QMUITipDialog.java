// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.dialog.QMUITipDialog (only the members the app calls).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A small dark box in the middle of the screen: a spinner (for ICON_TYPE_LOADING) above a short text. */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context, R.style.QMUI_Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            Context context = dialog.getContext();
            int padding = QMUIDisplayHelper.dp2px(context, 16);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(QMUIDisplayHelper.dp2px(context, 12));
            box.setBackground(background);
            // Any other icon type shows no icon in this stub, while QMUI's tip dialog also draws
            // success, fail and info icons.
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(context));
            }
            if (mTipWord != null) {
                TextView tip = new TextView(context);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setPadding(0, padding / 2, 0, 0);
                box.addView(tip);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
