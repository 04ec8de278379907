package widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The product card image: a QMUIRadiusImageView (rounded corners, border, selected mask).
 */
public class MyImageView extends QMUIRadiusImageView {

    /**
     * The only constructor takes XML attributes, so this view is created by layout inflation.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
