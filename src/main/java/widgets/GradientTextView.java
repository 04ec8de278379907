package widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text fades from its text colour to half its opacity, left to right, or top to
 * bottom after setVertrial(true).
 */
public class GradientTextView extends TextView {

    private boolean vertical;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertrial(boolean vertical) {
        this.vertical = vertical;
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view in pixels, so it is rebuilt for every new size.
        updateShader();
    }

    private void updateShader() {
        int color = getCurrentTextColor();
        // Halves only the alpha, with integer division: an opaque colour (255) ends at 127.
        int end = Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
        // The text colour is read only here, so a later setTextColor shows once the size or the
        // direction changes. CLAMP keeps the end colour past the gradient's end.
        getPaint().setShader(new LinearGradient(0, 0, vertical ? 0 : getWidth(), vertical ? getHeight() : 0,
                color, end, Shader.TileMode.CLAMP));
        invalidate();
    }
}
