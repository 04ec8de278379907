package coder.mylibrary.base;

/**
 * Marker for the data layer.
 */
public interface BaseData {
}
