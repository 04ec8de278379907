// Stand-in for XRichText (cn.droidlover.xrichtext): a TextView showing the HTML it is given; images show as placeholders.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class XRichText extends TextView {

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows html (null shows nothing). */
    @SuppressWarnings("deprecation")
    public void text(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
