// Stand-in for Tencent TBS's document reader view TbsReaderView: shows the opened file's name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/**
 * Renders no document: openFile shows the name of the file at the bundle's "filePath".
 */
public class TbsReaderView extends TextView {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /**
     * Any file type can be "opened": always true.
     */
    public boolean preOpen(String fileType, boolean download) {
        return true;
    }

    public void openFile(Bundle bundle) {
        setText(new File(bundle.getString("filePath")).getName());
    }

    public void onStop() {
    }
}
