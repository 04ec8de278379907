// Stand-in for promptlibrary's PromptDialog (me.leefeng.promptlibrary): only its action sheet, a plain dialog built in code.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a sheet at the bottom of the screen: the title over buttons[1..], and buttons[0] (the
     * cancel button) in its own box below. A tap on a button closes the sheet and calls its listener.
     * With cancelable, a tap outside or Back also closes it.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        float density = activity.getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);
        LinearLayout box = box(density);
        box.addView(row(title, Color.GRAY, density));
        for (int i = 1; i < buttons.length; i++) {
            box.addView(button(dialog, buttons[i], density));
        }
        root.addView(box);
        if (buttons.length > 0) {
            LinearLayout cancelBox = box(density);
            cancelBox.addView(button(dialog, buttons[0], density));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = gap;
            root.addView(cancelBox, params);
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private LinearLayout box(float density) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        return box;
    }

    private TextView row(String text, int color, float density) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(14 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private TextView button(final Dialog dialog, final PromptButton button, float density) {
        TextView view = row(button.text, button.textColor, density);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                button.listener.onClick(button);
            }
        });
        return view;
    }
}
