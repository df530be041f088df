package com.quarinex.basic.base.jetpack.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData for one-off events. An observer only receives values set after it started
 * observing, so a value is not replayed to an observer added later (for example after the page is
 * rebuilt), while getValue still returns the latest value.
 */
public class UnStickyMutableLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts setValue calls (postValue ends in setValue); each observer remembers the count it
     * started at.
     */
    private int version;

    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public UnStickyMutableLiveData() {
        super();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // Lifecycle-driven removal passes the wrapper itself; drop its entry too.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : (Observer<? super T>) observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    private Observer<T> wrap(final Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            final int startVersion = version;
            wrapper = new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    // Values older than the subscription are skipped.
                    if (version > startVersion) {
                        observer.onChanged(t);
                    }
                }
            };
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }
}
