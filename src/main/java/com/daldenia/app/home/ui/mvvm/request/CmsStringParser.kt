/*
 * Converts a raw CMS response string into CmsData through CmsDataParser2 and logs each parse, so
 * it can serve as an Rx map step.
 */
package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.component.util.LogUtils
import com.quarinex.template.CmsData
import com.quarinex.template.CmsDataParser2
import io.reactivex.functions.Function

object CmsStringParser : Function<String, CmsData> {
    override fun apply(string: String): CmsData {
        LogUtils.log("sp home parse cms ")
        return CmsDataParser2.parse(string)
    }
}
