// Stand-in for imagepicker's (com.lzy.imagepicker) preview-and-delete screen ImagePreviewDelActivity.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one of the ImagePicker.EXTRA_IMAGE_ITEMS (ImageView android.R.id.icon), starting at
 * ImagePicker.EXTRA_SELECTED_IMAGE_POSITION. The delete button (android.R.id.button1) removes the
 * shown item; Back, or deleting the last item, returns the remaining items under EXTRA_IMAGE_ITEMS
 * with result code ImagePicker.RESULT_CODE_BACK.
 */
public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> items;
    private int current;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button delete = new Button(this);
        delete.setId(android.R.id.button1);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown item is removed at once, whereas the imagepicker preview first asks
                // for confirmation in a dialog.
                items.remove(current);
                if (items.isEmpty()) {
                    onBackPressed();
                } else {
                    current = Math.min(current, items.size() - 1);
                    show();
                }
            }
        });
        root.addView(delete);
        imageView = new ImageView(this);
        imageView.setId(android.R.id.icon);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show();
    }

    /**
     * Only the current item is shown and there is no swiping to the others, unlike the imagepicker
     * preview, which pages through the items.
     */
    private void show() {
        Picasso.with(this).load(new File(items.get(current).path)).fit().centerInside().into(imageView);
    }

    @Override
    public void onBackPressed() {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items));
        finish();
    }
}
