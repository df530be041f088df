/*
 * Success consumer that logs a fixed message for each CmsData it receives and ignores the value
 * itself.
 */
package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import com.quarinex.template.CmsData
import io.reactivex.functions.Consumer

object SuccessLogger : Consumer<CmsData> {
    override fun accept(t: CmsData?) {
        LogUtils.log("sp home success")
    }
}
