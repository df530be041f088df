package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import io.reactivex.functions.Consumer

/**
 * Failure of the target query that follows a page load. The page is already shown, so the
 * failure is only logged.
 */
object LoadErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtils.log("sp home target load error: " + t.message)
    }
}
