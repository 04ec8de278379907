// Stand-in for QMUI 1.x's com.qmuiteam.qmui.util.QMUIResHelper (only the members the app calls).
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIResHelper {

    /** The colour the context's theme gives the attribute (0 when the theme does not set it). */
    public static int getAttrColor(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) {
            return 0;
        }
        return value.data;
    }
}
