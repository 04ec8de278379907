/*
 * Used with compose, this maps each ResponseData through check. Code 0 passes the envelope on
 * unchanged; any other code throws ErrorCheckException inside map, which RxJava turns into
 * onError, ending the stream. ErrorCheckerTransformer reuses this package-private check.
 */
package http;

import bean.ResponseData;

import rx.Observable;
import rx.functions.Func1;

/**
 * The same check as ErrorCheckerTransformer, but emits the whole envelope (for its total).
 */
public class ErrorCheckerResponseDataTransformer<T> implements Observable.Transformer<ResponseData<T>, ResponseData<T>> {

    static <T> ResponseData<T> check(ResponseData<T> responseData) {
        if (responseData.getCode() != 0) {
            throw new ErrorCheckException(responseData);
        }
        return responseData;
    }

    @Override
    public Observable<ResponseData<T>> call(Observable<ResponseData<T>> observable) {
        return observable.map(new Func1<ResponseData<T>, ResponseData<T>>() {
            @Override
            public ResponseData<T> call(ResponseData<T> responseData) {
                return check(responseData);
            }
        });
    }
}
