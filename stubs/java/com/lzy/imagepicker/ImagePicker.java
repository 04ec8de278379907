// Stand-in for imagepicker's (com.lzy.imagepicker) ImagePicker: its extras, result codes and the one setter the app calls.
package com.lzy.imagepicker;

/**
 * Extras and result codes of the picker screens (ui.ImageGridActivity, ui.ImagePreviewDelActivity).
 */
public class ImagePicker {

    /** ArrayList&lt;ImageItem&gt; picked in the album, returned with RESULT_CODE_ITEMS. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** ArrayList&lt;ImageItem&gt; shown by the preview and returned by it with RESULT_CODE_BACK. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** int: the item the preview opens on. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** boolean: the preview shows the given items (the stand-in always does). */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set: the stand-in album picks one image per tap, which is the single mode the app
     * asks for.
     */
    public void setMultiMode(boolean multiMode) {
    }
}
