/*
 * Draws a two-state switch whose only state is one boolean: a tap or a direct toggle call stores
 * it, requests a redraw and reports it to the listener if one is set.
 */
package coder.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a track with a knob; a tap flips it.
 */
public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private OnToggleListener listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state at tap time, so each tap reverses whatever the last toggle set.
                toggle(!on);
            }
        });
    }

    /**
     * Sets the state and tells the listener.
     */
    public void toggle(boolean on) {
        this.on = on;
        invalidate();
        // Runs even when the state did not change.
        if (listener != null) {
            listener.onToggle(on);
        }
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(on ? Color.rgb(76, 217, 100) : Color.LTGRAY);
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits r from the near end, so a 100×40 view gives r 20, the knob at x
        // 80 when on, and a radius of 17.
        canvas.drawCircle(on ? w - r : r, r, r * 0.85f, paint);
    }

    public interface OnToggleListener {
        void onToggle(boolean on);
    }
}
