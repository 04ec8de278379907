/*
 * View that paints five stars left to right, each centred vertically. setStar stores the score and
 * calls invalidate, and onDraw reuses one Paint and one Path for every star.
 */
package coder.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars drawn as shapes; the first round(star) of them are filled.
 */
public class RatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star's cell is the smaller of the height and a fifth of the width, so a 500×60 view
        // gives min(60, 100) = 60.
        float size = Math.min(getHeight(), getWidth() / 5f);
        float outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 5; i++) {
            float cx = size * i + outer, cy = getHeight() / 2f;
            path.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36 degrees apart, starting at the top (minus 90 degrees) and
                // alternating outer and inner radius, trace the star's five points.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(i < Math.round(star) ? Color.rgb(255, 180, 0) : Color.LTGRAY);
            canvas.drawPath(path, paint);
        }
    }
}
