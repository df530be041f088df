package com.quarinex.basic.base.jetpack.livedata;

/**
 * LiveData whose values can't be "peeked" by observers that arrive later: each observer only gets
 * values set after it subscribed. Same behaviour as UnStickyMutableLiveData.
 */
public class UnPeekLiveData<T> extends UnStickyMutableLiveData<T> {

    public UnPeekLiveData() {
        super();
    }
}
