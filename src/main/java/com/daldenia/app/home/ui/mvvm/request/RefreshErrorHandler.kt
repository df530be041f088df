package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import io.reactivex.functions.Consumer

/**
 * Failure of the target query after the month switch. The card keeps its previous figures, so
 * the failure is only logged.
 */
object RefreshErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtils.log("sp home target refresh error: " + t.message)
    }
}
