package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import com.quarinex.component.util.cache.CacheUtils
import io.reactivex.functions.Consumer

/**
 * Logs a page string that came from the server and keeps it as the cached page, which
 * CacheSource offers on the next first load.
 */
object ResultLogger : Consumer<String> {
    override fun accept(t: String) {
        LogUtils.log("sp home remote cms loaded")
        CacheUtils.putString(null, SpHomeRequest.CACHE_SP_CMS_DATA_KEY, t, false)
    }
}
