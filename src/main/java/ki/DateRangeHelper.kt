/*
 * Provides small helpers for date-range pickers and numeric text. getTimeArray maps a picker index
 * to a start and end pair that ends at the current moment. The year helpers build Calendars on
 * year boundaries by clearing all fields and setting only the year.
 */
package ki

import android.widget.TextView
import util.DateUtil
import java.util.Calendar
import java.util.Date

object DateRangeHelper {

    fun trimLeadingZeros(str: String?): String {
        // Only these exact spellings collapse to "0", and null falls through to become "".
        if (mutableListOf("0", "0.0", "0.00").contains(str)) {
            return "0"
        }
        var value = StringBuffer(str ?: "")
        // The loop stops before a "0." prefix, so "007" becomes "7" and "00.5" becomes "0.5".
        while (value.startsWith("0") && !value.startsWith("0.")) {
            value.deleteCharAt(0)
        }
        return value.toString()
    }

    fun setTimeRangeText(times: Array<Long>?, startTimeTextView: TextView, endTimeTextView: TextView) {
        // A null array leaves both views untouched, and a non-null one needs at least two entries.
        if (times != null) {
            startTimeTextView.text = DateUtil.formatDate(times[0])
            endTimeTextView.text = DateUtil.formatDate(times[1])
        }
    }

    //上个月
    fun getLastMonth(): Array<Date> {
        var dateE = Date()
        val lastDate = Calendar.getInstance()
        lastDate.time = dateE // 设置为当前系统时间
        // Calendar clamps the day, so a start on the 31st falls back to the last day of the
        // previous month.
        lastDate.add(Calendar.MONTH, -1) // 月份减1
        var dateS = lastDate.time
        return arrayOf(dateS, dateE)
    }

    //最近一周
    fun getLastWeek(): Array<Date> {
        var dateE = Date()
        val lastWeek = Calendar.getInstance()
        lastWeek.time = dateE
        lastWeek.add(Calendar.DATE, -7)
        var dateS = lastWeek.time
        return arrayOf(dateS, dateE)
    }

    /**
     * The quick ranges of the date pickers by index: 0 today, 1 the last week, 2 the last month;
     * any other index gives today.
     */
    fun getTimeArray(index: Int): Array<Date> = when (index) {
        1 -> getLastWeek()
        2 -> getLastMonth()
        else -> Date().let { arrayOf(it, it) }
    }

    //上一年第一天
    fun getCurrYearFirst(): Calendar {
        val currCal = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // Once cleared and given only the year, the date sits at midnight of January 1, and the
        // subtraction then moves it a year back.
        calendar.clear()
        calendar[Calendar.YEAR] = currCal[Calendar.YEAR]
        calendar.add(Calendar.YEAR, -1)
        return calendar
    }

    //当前年最后一天
    fun getCurrBeforeYearLast(): Calendar {
        val currCal = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar[Calendar.YEAR] = currCal[Calendar.YEAR]
        // Rolling keeps the year fixed, so January 1 wraps to December 31 of the same year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1)
        return calendar
    }

    //获取当前年
    fun getCurrYear(): Int {
        var currCalendar = Calendar.getInstance()
        return currCalendar.get(Calendar.YEAR)
    }

}
