package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A failed server load ends the remote part without a value, so a page already shown from the
 * cache stays. With nothing cached the stream is empty and EmptyErrorSource reports the failure.
 */
object ErrorFallback : Function<Throwable, ObservableSource<String>> {
    override fun apply(t: Throwable): ObservableSource<String> {
        LogUtils.log("sp home remote cms failed: " + t.message)
        return Observable.empty()
    }
}
