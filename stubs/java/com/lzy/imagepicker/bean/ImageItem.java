// Stand-in for imagepicker's (com.lzy.imagepicker) bean ImageItem.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image file; an item with a null path is the app's own "add photo" placeholder.
 */
public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
