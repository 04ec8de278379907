// Stand-in for promptlibrary's PromptButton (me.leefeng.promptlibrary): a labelled action of a PromptDialog sheet.
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {

    final String text;
    final PromptButtonListener listener;
    int textColor = Color.BLACK;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
