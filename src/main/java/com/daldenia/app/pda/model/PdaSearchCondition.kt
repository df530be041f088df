package com.daldenia.app.pda.model

import util.DateUtil

/**
 * Search form of the bill lists (allocate and check): time range, bill number, goods, remark,
 * tab index and the picked departments or supplier. Times are epoch milliseconds; a missing
 * time means the list's default range.
 */
data class PdaSearchCondition(
    var startTime: Long? = null,
    var endTime: Long? = null,
    var billNum: String? = null,
    var index: Int? = 0,
    var outDepartment: PdaDepartment? = null,
    var inDepartment: PdaDepartment? = null,
    var goods: String? = null,
    var remark: String? = null,
    var provider: PdaProvider? = null
) : PdaParcelModel() {

    init {
        // a time of 0 (no day picked on the search form) is no time: the list's default range
        startTime = startTime?.takeIf { it > 0 }
        endTime = endTime?.takeIf { it > 0 }
    }

    /** The start day as the search form shows it, or "" when none is set. */
    fun formatStartTime(): String = startTime?.takeIf { it > 0 }?.let { DateUtil.formatDateFromMillis(it) } ?: ""

    /** The end day as the search form shows it, or "" when none is set. */
    fun formatEndTime(): String = endTime?.takeIf { it > 0 }?.let { DateUtil.formatDateFromMillis(it) } ?: ""

    companion object {
        @JvmField
        val CREATOR = creator(PdaSearchCondition::class.java)
    }
}
