package com.daldenia.app.home.ui.mvvm.request

import com.alibaba.fastjson.JSON
import io.reactivex.functions.Function
import okhttp3.ResponseBody

/**
 * Turns the CMS page response into its JSON text, whether it arrives as a raw body, as text or as
 * an already parsed object.
 */
object ToStringMapper : Function<Any, String> {
    override fun apply(t: Any): String {
        return when (t) {
            is String -> t
            is ResponseBody -> t.string()
            else -> JSON.toJSONString(t)
        }
    }
}
