/*
 * A source that emits nothing and fails each subscriber at once with an exception, so an empty
 * stream can be turned into an error.
 */
package com.daldenia.app.home.ui.mvvm.request

import io.reactivex.ObservableSource
import io.reactivex.Observer

object EmptyErrorSource : ObservableSource<String> {
    override fun subscribe(observer: Observer<in String>) {
        observer.onError(Exception("请求失败"))
    }
}
