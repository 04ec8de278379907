// Stand-in for SpringView's AliHeader (c.springviewlibrary.container): a header showing a small text.
package c.springviewlibrary.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliHeader extends TextView {

    /** The flag is not used. */
    public AliHeader(Context context, boolean flag) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextSize(12);
        setText("下拉刷新");
    }
}
