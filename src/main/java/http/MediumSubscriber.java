package http;

import android.util.Log;

import rx.Subscriber;

/**
 * Ends every request quietly: ErrorCheckException has already shown its message when it was
 * built, and other failures are only logged.
 */
public class MediumSubscriber<T> extends Subscriber<T> {

    /**
     * Results are ignored. Only the request's side effects matter to callers using this.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A warning in the log only. Nothing is shown to the user here.
        Log.w("MediumSubscriber", e);
    }
}
