package widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A tapped image that the code keeps as an ImageView (it casts it or toggles it) but whose art
 * shows no word: it writes its android:text over itself, centred, in android:textColor and
 * android:textSize, and so shows and hides with it.
 */
public class WordImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence word;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ascending attribute ids, as obtainStyledAttributes wants them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        paint.setTextSize(a.getDimension(0, 14 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(1, 0xFF333333));
        word = a.getText(2);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word != null) {
            float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(word, 0, word.length(), getWidth() / 2f, baseline, paint);
        }
    }
}
