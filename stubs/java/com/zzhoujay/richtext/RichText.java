// Stand-in for RichText (com.zzhoujay.richtext): only the set-up of its image cache directory.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    /** Makes the cache directory richText under the app's cache. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }
}
