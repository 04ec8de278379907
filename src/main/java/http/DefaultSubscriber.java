/*
 * Generic subscriber whose onNext hands each result unchanged to MediumSubscriber.
 */
package http;

public class DefaultSubscriber<T> extends MediumSubscriber<T> {

    @Override
    public void onNext(T result) {
        super.onNext(result);
    }

}
