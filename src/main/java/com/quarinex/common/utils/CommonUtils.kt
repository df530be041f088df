package com.quarinex.common.utils

/**
 * Request helpers of the PDA screens.
 */
object CommonUtils {

    /**
     * Query-string parameters of a GET request: the pairs whose value is not null, each value as
     * text (a missing optional parameter is left out rather than sent as "null").
     */
    @JvmStatic
    fun toQueryMap(vararg pairs: Pair<String, Any?>): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        pairs.forEach { (key, value) -> if (value != null) map[key] = value.toString() }
        return map
    }
}
