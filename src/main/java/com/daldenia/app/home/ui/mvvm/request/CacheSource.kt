package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import com.quarinex.component.util.cache.CacheUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The sales home page string saved by the last successful load. It is offered only on the first
 * load of the tab, so a pull-to-refresh shows the server's page alone; without a saved page it
 * completes without a value.
 */
class CacheSource(private val isFirstLoad: Boolean) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        if (isFirstLoad) {
            val cached = CacheUtils.getString(null, SpHomeRequest.CACHE_SP_CMS_DATA_KEY, false)
            if (!cached.isNullOrEmpty()) {
                LogUtils.log("sp home use cached cms")
                emitter.onNext(cached)
            }
        }
        emitter.onComplete()
    }
}
