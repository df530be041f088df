/*
 * Rewrites router, H5 and page-layout URLs from A/B entries loaded by loadAbConfig, which must run
 * first or every URL comes back unchanged. Each public resolve method passes its fun type to
 * resolveAbUrl. resolveAbUrl scans the matching entries in order and skips any outside their time
 * window. An entry is taken when the rule whitelist holds the filter's key, or when a special
 * parity, percent or whitelist rule matches; buildTargetUrl then checks that the entry applies to
 * the current URL. The first non-null result wins; otherwise the source URL is returned.
 */
package com.quarinex.abtest

import android.text.TextUtils
import url.AbGrayFilter
import app.url.UrlUtils

class AbUrlResolver(
    private val versionCode: Int,
    private val abGrayFilter: AbGrayFilter?
) {

    private val dataContainer = AbListHolder()

    private fun resolveAbUrl(funType: HzwFunType, sourceUrl: String?): String? {
        // With no filter or no loaded entries, nothing can match, so the input passes through.
        if (abGrayFilter == null || dataContainer.abList.isNullOrEmpty()) {
            return sourceUrl
        }
        var curSourceUrl = sourceUrl
        // 筛选匹配基础属性的AB列表项
        val newAbList =
            dataContainer.abList?.filterTo(mutableListOf()){it.funtype == funType.value}
        if (newAbList.isNullOrEmpty()) {
            return sourceUrl
        }
        var targetUrl: String? = null
        // The labelled run lets the scan stop at the first entry that yields a URL; return@forEach
        // only skips the current entry.
        run foldable@{
            newAbList.forEach {
                // 时间区间检查
                if(!UrlUtils.isWithinTimeWindow(it.startTime, it.endTime)) return@forEach

                it.rule?.let { ruleModel ->
                    // 白名单规则
                    val whitelistKey = abGrayFilter.whitelistKey()
                    // A whitelist hit can still give null from buildTargetUrl, for example when
                    // the URLs differ, and then the special rules of the same entry are tried.
                    ruleModel.whitelist?.takeIf { it.contains(whitelistKey) }?.run {
                        targetUrl = buildTargetUrl(it.param, it.funtype, curSourceUrl?:"")
                    }
                    if (targetUrl != null) return@foldable
                    // 特殊对象处理
                    ruleModel.special?.let { specialModel ->
                        var matched = false

                        // 奇偶规则
                        val numericKey = abGrayFilter.numericKey()
                        // An empty numeric key or a value of 0 skips the parity rule, and a key
                        // that toInt cannot parse leaves matched false. Example: key "7" is odd,
                        // so it matches only when value equals ODD.value.
                        specialModel.value?.takeIf { !TextUtils.isEmpty(numericKey) && it != 0 }?.run {
                            try {
                                matched = if (numericKey.toInt() % 2 != 0) this == HzwValueType.ODD.value
                                else this == HzwValueType.EVEN.value
                            } catch (e: Exception) {

                            }
                        }

                        if (!matched) {
                            // 百分比规则：取末位数字比较
                            val percentKey = abGrayFilter.percentKey()
                            specialModel.percent?.takeIf { !TextUtils.isEmpty(percentKey) && it > 0 }?.run {
                                try {
                                    // Only the last character counts. Example: key "1234" gives 4,
                                    // which matches when percent is 5 or more; a non-digit last
                                    // character throws and leaves matched false.
                                    matched = percentKey.substring(percentKey.length - 1).toInt() < this
                                } catch (e: Exception) {

                                }
                            }
                        }

                        if (!matched) {
                            val specialWhitelistKey = abGrayFilter.specialWhitelistKey()
                            specialModel.whitelist?.split(",")?.run {
                                // Each comma-separated item is trimmed and matched by substring,
                                // so item "ab123" matches key "123".
                                find { it.trim().contains(specialWhitelistKey) }?.run {
                                    matched = true
                                }
                            }
                        }

                        if (matched) {
                            targetUrl = buildTargetUrl(it.param, it.funtype, curSourceUrl?:"")
                        }
                    }
                }
                // Stops after any entry, whitelisted or special, produced a URL.
                if (targetUrl != null) return@foldable
            }
        }

        return targetUrl ?: curSourceUrl
    }

    /**
     * Returns null when either param URL is blank, the fun type is unknown, or the current URL
     * does not fit the entry. ROUTER needs the same cmd parameter and H5 the same host and path,
     * and both merge the current URL with desUrl. PAGE_LAYOUT needs an exact match and returns
     * desUrl as it is.
     */
    private fun buildTargetUrl(model: KWABParamModel?, ccsFunType: Int?, curSourceUrl: String): String? {
        val sourceUrl = model?.sourceUrl ?: ""
        val desUrl = model?.desUrl ?: ""

        if (sourceUrl.isBlank() || desUrl.isBlank()) {
            return null
        }
        if (ccsFunType == HzwFunType.ROUTER.value) {
            if(!UrlUtils.isSameCmdParam(curSourceUrl, sourceUrl)) return null
            return UrlUtils.mergeUrlParams(curSourceUrl, desUrl)
        }
        if (ccsFunType == HzwFunType.H5.value) {
            if(!UrlUtils.isSameHostAndPath(curSourceUrl, sourceUrl)) return null
            return UrlUtils.mergeUrlParams(curSourceUrl, desUrl)
        }
        if (ccsFunType == HzwFunType.PAGE_LAYOUT.value) {
            if(curSourceUrl != sourceUrl) return null
            return desUrl
        }
        return null
    }

    /**
     * Keeps only valid Android entries whose version range covers versionCode and whose funtype is
     * set.
     */
    fun loadAbConfig(abJsonArr: String?) {
        dataContainer.parseAbList(abJsonArr) {
            HzwValidType.VALID.value == it.valid && HzwOsType.ANDROID.value == it.os && UrlUtils.isVersionInRange(versionCode, it.appversion)
                    && (it.funtype != null)
        }
    }

    fun resolveRouterUrl(sourceUrl: String?): String? {
        return resolveAbUrl(HzwFunType.ROUTER, sourceUrl)
    }

    fun resolveH5Url(sourceUrl: String?): String? {
        return resolveAbUrl(HzwFunType.H5, sourceUrl)
    }

    fun resolvePageLayoutUrl(sourceUrl: String?): String? {
        return resolveAbUrl(HzwFunType.PAGE_LAYOUT, sourceUrl)
    }

}
