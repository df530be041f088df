package retry;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For Observable.retryWhen: after an error, subscribes again after delayMillis, at most
 * maxRetries times; the error after the last retry is passed on downstream.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final long delayMillis;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // counted per subscription, so one instance can serve several streams
        final int[] retryCount = {0};
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                if (++retryCount[0] <= maxRetries) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
