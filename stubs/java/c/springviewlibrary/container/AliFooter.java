// Stand-in for SpringView's AliFooter (c.springviewlibrary.container): a footer showing a small text.
package c.springviewlibrary.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliFooter extends TextView {

    /** The flag is not used. */
    public AliFooter(Context context, boolean flag) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextSize(12);
        setText("上拉加载");
    }
}
