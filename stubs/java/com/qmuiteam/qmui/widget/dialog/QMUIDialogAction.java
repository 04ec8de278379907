// Stand-in for QMUI 1.x's com.qmuiteam.qmui.widget.dialog.QMUIDialogAction (only the members the app calls).
package com.qmuiteam.qmui.widget.dialog;

/** A button at the foot of a {@link QMUIDialog}: its text and what a tap on it does. */
public class QMUIDialogAction {
    final CharSequence mText;
    final ActionListener mListener;

    QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public interface ActionListener {
        /** index: the action's place among the dialog's actions, from 0. */
        void onClick(QMUIDialog dialog, int index);
    }
}
