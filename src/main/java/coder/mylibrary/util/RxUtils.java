package coder.mylibrary.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * Emits seconds, seconds - 1, ... 1, one a second on the main thread starting at once, and
     * completes one second after the 1.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // countdown(3) emits 3 at once, 2 at one second, 1 at two seconds, and completes at three
        // seconds.
        return Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .repeat(seconds)
                .scan(seconds, new Func2<Integer, Long, Integer>() {
                    @Override
                    public Integer call(Integer left, Long tick) {
                        return left - 1;
                    }
                })
                .takeWhile(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer left) {
                        // Stops at 0 without emitting it. With seconds at 0 or below, the seed
                        // fails here and the stream completes at once.
                        return left > 0;
                    }
                });
    }

    /**
     * Runs the request on the I/O scheduler and delivers its result on the main thread.
     */
    public static <T> Observable<T> toSubscribe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
