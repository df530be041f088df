/*
 * Turns clicks on one View into an RxJava stream. Each subscription makes a ClickDisposable the
 * view's click listener, and it emits the shared Notification value for each click until disposed.
 * Disposal clears the listener on the main thread.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
    private final View anchorView;

    public ViewClickObservable(View view) {
        this.anchorView = view;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        ViewClickObservable.ClickDisposable d = new ViewClickObservable.ClickDisposable(anchorView, observer);
        observer.onSubscribe(d);
        anchorView.setOnClickListener(d);
    }

    public static final class ClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super Object> observer;

        public ClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Disposal may run onDispose later on the main thread, so a click that arrives in
            // between is dropped here.
            if (!this.isDisposed()) {
                this.observer.onNext(Notification.INSTANCE);
            }

        }

        @Override
        public void onDispose() {
            this.view.setOnClickListener(null);
        }
    }
}
