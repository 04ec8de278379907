package coder.mylibrary.base;

/**
 * Base of the presenters; V is the kind of view they serve.
 */
public class BasePresenter<V> {
}
