package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An observable which, upon subscription, emits any initial value and also provides a way to retrieve the initial
 * value on demand.
 */
public abstract class a_2<T> extends Observable<T> {
    // Observable that subscribes to the source without emitting the initial value
    public final Observable<T> b() {
        return new a_3();
    }

    // The initial value emitted on subscription
    public abstract T a();

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The observer is subscribed to the source first, so it gets onSubscribe before the
        // initial onNext, as RxJava requires.
        c(observer);
        observer.onNext(a());
    }

    // Subscribes the observer to the underlying source
    public abstract void c(Observer<? super T> observer);

    /**
     * Only the source subscription runs here, so no initial value is emitted.
     */
    public final class a_3 extends Observable<T> {
        @Override
        public void subscribeActual(Observer<? super T> observer) {
            a_2.this.c(observer);
        }
    }
}
