package http;

import bean.ResponseData;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the envelope: code 0 emits the body; any other code throws ErrorCheckException, which
 * shows the message or opens the login screen.
 */
public class ErrorCheckerTransformer<T> implements Observable.Transformer<ResponseData<T>, T> {

    @Override
    public Observable<T> call(Observable<ResponseData<T>> observable) {
        return observable.map(new Func1<ResponseData<T>, T>() {
            @Override
            public T call(ResponseData<T> responseData) {
                // The code is checked before the body is read, so a failed answer never reaches
                // onNext.
                return ErrorCheckerResponseDataTransformer.check(responseData).getBody();
            }
        });
    }
}
