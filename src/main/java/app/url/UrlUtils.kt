/*
 * Decides whether a rule string sent by the CCs service applies to the current URL, and whether a
 * version range and a time window currently hold. URL matching is by exact text, by host plus
 * path, or by the cmd query value. The matching helpers return false on empty or unparsable input
 * instead of throwing. mergeUrlParams then builds the destination URL carrying both URLs' query
 * parameters.
 */
package app.url

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val CMD_KEY = "cmd"
/**
 * The pattern is year/month/day then 24-hour hour:minute:second; parseDate uses it.
 */
private val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)

/**
 * 通过对比ccsSourceUrl的host、path定义 判断CCs服务下发的参数是否适用于当前地址
 *
 * 比如 curUrl = https://m.baidu.com/  ccsUrl = http://m.baidu.com/
 *
 * @return  true = ccsSourceUrl适用于curSourceUrl    false = ccsSourceUrl不适用于curSourceUrl
 */
fun isSameHostAndPath(curSourceUrl: String, ccsSourceUrl: String): Boolean {
    if (curSourceUrl.isEmpty() || ccsSourceUrl.isEmpty()) {
        return false
    }
    if (curSourceUrl == ccsSourceUrl.trim()) {
        return true
    }
    return try {
        val currentUri = Uri.parse(curSourceUrl)
        val ccsUri = Uri.parse(ccsSourceUrl)
        currentUri?.host + currentUri?.path == ccsUri?.host + ccsUri?.path
    } catch (e: Exception) {
        false
    }
}

/**
 * 通过对比cmd判断CCs服务下发的参数是否适用于当前地址
 *
 * @return  true = ccsSourceUrl适用于curSourceUrl      false = ccsSourceUrl不适用于curSourceUrl
 */
fun isSameCmdParam(curSourceUrl: String, ccsSourceUrl: String): Boolean {
    // The CCs string must contain cmd= somewhere; the check is case-sensitive.
    if (curSourceUrl.isEmpty() || ccsSourceUrl.isEmpty() || ccsSourceUrl.indexOf("$CMD_KEY=", 0, false) < 0) {
        return false
    }
    if (curSourceUrl == ccsSourceUrl.trim()) {
        return true
    }
    // cmd=curUrl形式
    if ("${CMD_KEY}=${curSourceUrl}" == ccsSourceUrl.trim()) {
        return true
    }
    // Three fallbacks, each giving false on error. The first two need the match to be followed by
    // & or the end, so cmd=pay matches a?cmd=pay&x=1 but not a?cmd=payment. The third needs equal,
    // non-empty cmd query values.
    return (try {
        Regex("${Regex.escape(ccsSourceUrl.trim())}(?=(&|$))").containsMatchIn(curSourceUrl)
    } catch (e: Exception) {
        false
    }) || (try {
        Regex("${Regex.escape("${CMD_KEY}=${curSourceUrl.trim()}")}(?=(&|$))").containsMatchIn(ccsSourceUrl)
    } catch (e: Exception) {
        false
    }) || (try {
        val curCmdValue = Uri.parse(curSourceUrl).getQueryParameter(CMD_KEY)
        val ccsCmdValue = Uri.parse(ccsSourceUrl).getQueryParameter(CMD_KEY)
        !curCmdValue.isNullOrEmpty() && !ccsCmdValue.isNullOrEmpty() && curCmdValue == ccsCmdValue
    } catch (e: Exception) {
        false
    })
}

/**
 * 描述：判断版本是否在规则内
 *
 */
fun isVersionInRange(curVersion: Int, appVersion: String?): Boolean {
    // Removes all whitespace, so " 10 , 20 " becomes 10,20.
    val rangeValue = appVersion?.replace(Regex("\\s*|\t|\r|\n"), "")
    if (rangeValue.isNullOrEmpty()) {
        return false
    }
    // A single value N matches only N. "min,max" is inclusive, and either side may be blank: ",20"
    // means 0..20 and "10," means 10 upward. Two or more commas, or a non-integer, give false.
    val rangeSplit = rangeValue.split(",")
    return try {
        when {
            rangeSplit.size == 1 -> {
                rangeSplit[0].toInt() == curVersion
            }
            rangeSplit.size == 2 -> {
                val min = if (rangeSplit[0].isBlank()) 0 else rangeSplit[0].toInt()
                val max = if (rangeSplit[1].isBlank()) Int.MAX_VALUE else rangeSplit[1].toInt()
                min <= curVersion && max >= curVersion
            }
            else -> false
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * 解析失败时返回当前时间
 */
fun parseDate(date: String?): Date {
    // A null or unparsable string both fall into the catch and yield the current time.
    return try {
        format.parse(date)
    } catch (e: Exception) {
        Date()
    }
}

/**
 * 时间窗口
 */
fun isWithinTimeWindow(startTime: String?, endTime: String?): Boolean {
    val curMillis = System.currentTimeMillis()
    // An empty bound leaves that side of the window open, and both ends are inclusive.
    if (!TextUtils.isEmpty(startTime) && curMillis < parseDate(startTime).time) {
        return false
    }
    return TextUtils.isEmpty(endTime) || parseDate(endTime).time >= curMillis
}

fun mergeUrlParams(curSourceUrl: String, ccsDestUrl: String): String {
    if (!URLUtil.isNetworkUrl(ccsDestUrl)) {
        return curSourceUrl
    }
    val currentUri = Uri.parse(curSourceUrl)
    val ccsDestUri = Uri.parse(ccsDestUrl)
    val queryParams = mutableMapOf<String, String>()
    queryParams.putAll(getQueryParams(currentUri))
    queryParams.putAll(getQueryParams(ccsDestUri))
    return if (queryParams.isNotEmpty()) {
        val sb = StringBuilder()
        queryParams.forEach {
            // getQueryParameter returned decoded values, so they are re-encoded here, and
            // encodedQuery stores the string without encoding it again.
            sb.append(Uri.encode(it.key)).append("=").append(Uri.encode(it.value)).append("&")
        }
        ccsDestUri.buildUpon()
                .clearQuery()
                .encodedQuery(sb.toString())
                .build()
                .toString()
    } else {
        ccsDestUrl
    }
}

/**
 * Maps each query key to its first decoded value. The map is empty when there is no query, and an
 * exception keeps whatever was collected before it.
 */
fun getQueryParams(uri: Uri): Map<String, String> {
    val queryParams = mutableMapOf<String, String>()
    try {
        uri.queryParameterNames?.takeIf { it.isNotEmpty() }?.forEach { key ->
            queryParams[key] = uri.getQueryParameter(key)
        }
    } catch (ignored: Exception) {
    }
    return queryParams
}
