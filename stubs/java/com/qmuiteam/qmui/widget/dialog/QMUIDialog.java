// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.dialog.QMUIDialog and its builders (only the members the app calls).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.ArrayList;
import java.util.List;

/** A dialog made by one of the builders below: an optional title, the content, then the actions in a row. */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds a QMUIDialog; subclasses fill the content in {@link #onCreateContent}. Without a style
     * the dialog uses R.style.QMUI_Dialog.
     */
    public abstract static class Builder {
        protected final Context mContext;
        String mTitle;
        final List<QMUIDialogAction> mActions = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);

        public QMUIDialog create() {
            return create(R.style.QMUI_Dialog);
        }

        public QMUIDialog create(int styleRes) {
            final QMUIDialog dialog = new QMUIDialog(mContext, styleRes);
            Context context = dialog.getContext();
            int padding = QMUIDisplayHelper.dp2px(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            if (mTitle != null) {
                TextView title = new TextView(context);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(0, 0, 0, padding / 2);
                root.addView(title);
            }
            onCreateContent(dialog, root, context);
            if (!mActions.isEmpty()) {
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.END);
                for (int i = 0; i < mActions.size(); i++) {
                    final QMUIDialogAction action = mActions.get(i);
                    final int index = i;
                    TextView button = new TextView(context);
                    button.setText(action.mText);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    button.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_blue));
                    button.setPadding(padding, padding / 2, 0, padding / 2);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action.mListener.onClick(dialog, index);
                        }
                    });
                    row.addView(button);
                }
                root.addView(row);
            }
            dialog.setContentView(root);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /** A title, a message and actions. */
    public static class MessageDialogBuilder extends Builder {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mMessage != null) {
                TextView message = new TextView(context);
                message.setText(mMessage);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                parent.addView(message);
            }
        }
    }

    /** A list of items; a tap on one calls the listener with the dialog and the item's index. */
    public static class MenuDialogBuilder extends Builder {
        private CharSequence[] mItems = {};
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            // A later call replaces the earlier items and listener in this stub, while QMUI's
            // MenuDialogBuilder appends each item it is given.
            mItems = items;
            mListener = listener;
            return this;
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent, Context context) {
            int padding = QMUIDisplayHelper.dp2px(context, 12);
            for (int i = 0; i < mItems.length; i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(mItems[i]);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setPadding(0, padding, 0, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(dialog, which);
                    }
                });
                parent.addView(item);
            }
        }
    }

    /** Content supplied by the subclass, which adds its views to the parent it is given. */
    public abstract static class CustomDialogBuilder extends Builder {

        public CustomDialogBuilder(Context context) {
            super(context);
        }
    }
}
