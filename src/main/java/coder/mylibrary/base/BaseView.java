package coder.mylibrary.base;

/**
 * Marker for every view a presenter reports to.
 */
public interface BaseView {
}
