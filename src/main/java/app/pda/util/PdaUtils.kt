/*
 * Shared helpers for the PDA screens: BigDecimal and NumberFormat routines that trim, round and
 * format numbers, a date reformatter, builders of size- and color-spanned text, and bill-status
 * lookups for a drawable, a label and a color. The three status lookups read the same codes, and
 * each has a separate branch when isAllocateIn is set, so a new status must be added to all three.
 * The only mutable state is tempRect, which each scroll check overwrites.
 */
package app.pda.util

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.pda.PdaConstants

import com.blankj.utilcode.util.AdaptScreenUtils
import com.quarinex.basic.app.UVBaseApplication
import com.quarinex.common.function.BSInternal
import com.quarinex.component.util.LogUtil
import com.daldenia.app.pda.R
import com.daldenia.app.pda.model.PdaBill

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

object PdaUtils {

    /**
     * This object under the name callers use (PdaUtils.instance), also as a static field for Java.
     */
    @JvmField
    val instance: PdaUtils = this

    /**
     * Reused on every call so that no Rect is allocated per check;
     * calculateItemDecorationsForChild fills it with the child's decoration insets.
     */
    private val tempRect = Rect()

    /**
     * For a direction below 1 (upward), when child 0 holds adapter position 0, it reports whether
     * that item's top, less its decoration inset and top margin, is still above the list edge.
     * Example: top 5, inset 8, margin 0 gives -3, so true. Every other case, including a null
     * layout manager, uses canScrollVertically.
     */
    fun canScrollInDirection(view: RecyclerView, direction: Int): Boolean {
        if (direction < 1 && view.childCount > 0) {
            val child: View? = view.getChildAt(0)
            if (child != null && view.getChildAdapterPosition(child) == 0) {
                val lp = child.layoutParams as RecyclerView.LayoutParams
                val layoutManager = view.layoutManager
                layoutManager?.run {
                    calculateItemDecorationsForChild(child, tempRect)
                    // The return sits inside an inline run block, so it returns from
                    // canScrollInDirection itself.
                    return child.top - tempRect.top - lp.topMargin < 0
                }
            }
        }
        return view.canScrollVertically(direction)
    }

    /*****
     * 仅删除字符串开头的0，保留数字
     */
    fun trimLeadingZeros(text: String?): String {
        // Only these exact strings map to "0". "000" is not listed, so the loop strips it to an
        // empty string.
        if (listOf("0", "0.0", "0.00").contains(text)) return "0"
        val strBf = StringBuffer(text ?: "")
        // Stops at "0." so a fraction keeps its single leading zero: "007" gives "7" and "00.5"
        // gives "0.5". Null is treated as empty.
        while (strBf.startsWith("0") && !strBf.startsWith("0.")) {
            strBf.deleteCharAt(0)
        }
        return strBf.toString()
    }

    /**
     * 去除小数点末尾的0，如果都是0则仅保留0
     */
    fun trimTrailingZeros(text: String?): String {
        val strBf = StringBuffer(text ?: "")
        // Zeros are stripped only while a dot is present, then a bare trailing dot goes. "12.500"
        // gives "12.5", "12.0" gives "12" and "100" stays unchanged.
        while ((strBf.contains(".") && strBf.endsWith("0")) || strBf.endsWith(".")) {
            strBf.deleteCharAt(strBf.length - 1)
        }
        return strBf.toString()
    }

    fun vibrate() {
        // Vibrates for 500 ms. API 26 and above use a VibrationEffect with the default amplitude;
        // older APIs use the duration overload.
        val vibrator =  UVBaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param valueOne
     * 被除数
     * @param valueTwo
     * 除数
     * @param scale
     * 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    fun divide(valueOne: Double, valueTwo: Double, scale: Int): BigDecimal {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero")
        }
        // Building from toString takes the Double's shortest decimal form, so 0.1 is exactly 0.1
        // rather than its binary expansion.
        val dividend = BigDecimal(valueOne.toString())
        val divisor = BigDecimal(valueTwo.toString())
        try {
            // divide(10.0, 3.0, 2) gives 3.33. A zero divisor throws, and the catch turns that
            // into 0.0. A negative scale is rejected before the try and still throws.
            return dividend.divide(divisor, scale, BigDecimal.ROUND_HALF_UP)
        } catch (e: Exception) {
            return BigDecimal(0.0.toString())
        }

    }

    /**
     * 保留[scale]位小数，四舍五入
     *
     * @param d
     * 需要四舍五入的数字
     * @param scale
     * 小数点后保留几位
     * @return 四舍五入后的结果
     */
    fun round(d: Double, scale: Int = 2): Double {
        // BigDecimal(d) takes the exact binary value, so a half-way case can round down: 2.675 is
        // stored slightly below, so it gives 2.67.
        return BigDecimal(d).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun formatFixed(d: Double, scale: Int = 2):String{
        // Same rounding as round, but the string keeps trailing zeros: 1.5 gives "1.50".
        return BigDecimal(d).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }
    /** A unit price as the edit screens show it: four places; a masked price stays masked. */
    fun formatPriceText(price: String): String = formatScaled(price, 4)

    /**
     * Always four places, so 12.5 gives "12.5000".
     */
    fun formatPrice(price: Double): String = formatFixed(price, 4)

    /** Money worked out from an amount and a price, to four places. */
    fun roundMoney(money: Double): Double = round(money, 4)

    /** An amount without trailing zeros: 12.0 gives "12". */
    fun formatAmount(amount: Double): String = formatNumber(amount)

    /**
     * Only strips trailing zeros after a dot; null gives an empty string.
     */
    fun formatAmount(amount: String?): String = trimTrailingZeros(amount)

    /**
     * Uses the default locale, so the decimal separator may be a comma. Trailing zeros are dropped
     * and the fraction is cut to scale digits: 12.0 gives "12" and 1.23456 gives "1.2346".
     */
    fun formatNumber(d: Double, scale: Int = 4): String {
        val nf = NumberFormat.getInstance() // 跟随手机语言
        nf.isGroupingUsed = false // 关闭分组格式化，去掉千分位逗号
        nf.maximumFractionDigits = scale // 设置最大保留小数位数
        return nf.format(d)
    }

    fun formatScaled(d: String, scale: Int = 2): String {
        // 处理含*掩码的数据
        if (d.isNotEmpty() && d.contains("*")) {
            // A "*" anywhere in the input returns the mask text, whatever the other characters
            // are.
            return PdaConstants.MASK_TEXT
        }
        val value: BigDecimal = try {
            BigDecimal(d)
        } catch (e: NumberFormatException) {
            // Unparsable input, including an empty string, becomes zero, so "" gives "0.00" at
            // scale 2.
            BigDecimal("0")
        }
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    //格式化时间
    fun formatDate(date: String?): String {
        return try {
            val dotFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
            val plainFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            // Rewrites an eight-digit yyyyMMdd value with dots. A null or unparsable input falls
            // to the catch, which returns the input itself or "" for null.
            dotFormat.format(plainFormat.parse(date))
        } catch (e: Exception) {
            date ?: ""
        }
    }

    /**
     * Logs the display size in px and dp, where dp is px divided by density: 1080 px at density
     * 3.0 is 360 dp.
     */
    fun logScreenMetrics(context: Context) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val widthPx = dm.widthPixels  // 屏幕宽度（像素）
        val heightPx = dm.heightPixels  //  屏幕高度（像素）
        val density = dm.density  // 屏幕密度（0.75 / 1.0 / 1.5）
        val densityDpi = dm.densityDpi  // 屏幕密度dpi（120 / 160 / 240）
        // wDP = widthPx/ (densityDpi / 160) = widthPx / density
        // hDP = heightPx / (densityDpi / 160) = heightPx / density
        val widthDp = (widthPx / density).toInt()  // 屏幕宽dp
        val heightDp = (heightPx / density).toInt()  // 屏幕高dp

        LogUtil.log("mylog 屏幕宽度（像素）：$widthPx")
        LogUtil.log("mylog 屏幕高度（像素）：$heightPx")
        LogUtil.log("mylog 屏幕密度（0.75 / 1.0 / 1.5）：$density")
        LogUtil.log("mylog 屏幕密度dpi（120 / 160 / 240）：$densityDpi")

        LogUtil.log("mylog 屏幕宽度（dp）：$widthDp")
        LogUtil.log("mylog 屏幕高度（dp）：$heightDp")
    }

    fun buildQuantityText(count: Float = 0f): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("数量：")//3
        builder.append(count.toString())
        val absoluteSizeSpan = AbsoluteSizeSpan(40)
        // The span starts at 3 because "数量：" is three characters, so only the number is styled. A
        // one-argument AbsoluteSizeSpan is in pixels. The number is Float.toString, so 2f shows as
        // "2.0".
        builder.setSpan(absoluteSizeSpan, 3, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val colorSpan =
            ForegroundColorSpan(Color.parseColor("#009ad6"))
        builder.setSpan(colorSpan, 3, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

    // 检查是否是PDA设备
    fun isPdaDev(): Boolean {
        // Matches Build.MODEL exactly against the listed models, with case counting.
        return (listOf(
            "70 Series",
            "AndroidDev_413630",
            "AUTOID9N",
            "95W Series",
            "K1"
        ).contains(Build.MODEL))
    }

    /**
     * Loads through the application context and can return null.
     */
    private fun loadDrawable(id: Int) =
        ContextCompat.getDrawable(
            UVBaseApplication.getInstance(),
            id
        )

    /**
     * In the allocate-in branch only -100 gets its own drawable. Elsewhere 1, 2 and 3 have their
     * own drawables, and every other code falls back to the default.
     */
    fun getStatusDrawable(status: Int = 0, isAllocateIn: Boolean = false): Drawable? {
        if (isAllocateIn) {
            return when (status) {
                -100 -> loadDrawable(R.drawable.pda_home_status_stash_bg)
                else -> loadDrawable(R.drawable.pda_home_status_default_bg)
            }
        }
        return when (status) {
            3 -> loadDrawable(R.drawable.pda_home_status_approved_bg)
            1 -> loadDrawable(R.drawable.pda_home_status_checked_bg)
            2 -> loadDrawable(R.drawable.pda_home_status_abandon_bg)
            else -> // 待审核 草稿
                loadDrawable(R.drawable.pda_home_status_default_bg)
        }
    }

    fun buildPriceText(price: String): CharSequence {
        // An empty price returns the plain text "¥ 0" with no spans.
        if (TextUtils.isEmpty(price)) return "¥ 0"
        val builder = SpannableStringBuilder()
        // Splits on every dot. The integer part is split[0], and only split[1] is kept as the
        // fraction.
        val split = price.split(".")
        val hasDot = split.size > 1
        builder.append("¥ ")
            .append(split[0]).append(if (hasDot) ".".plus(split[1]) else "")
        val smallSizePx = AdaptScreenUtils.pt2Px(22f)
        // Positions 0 to 2 cover "¥ ", the currency sign and its space.
        builder.setSpan(
            AbsoluteSizeSpan(
                smallSizePx, false
            ), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        if (hasDot) {
            // Covers only the digits after the dot, so in "¥ 12.50" the "¥ " and "50" take the
            // AdaptScreenUtils.pt2Px(22f) size with false meaning pixels, while "12." keeps the view's size. With
            // several dots only the first fraction is kept: "1.2.3" gives "¥ 1.2".
            builder.setSpan(
                AbsoluteSizeSpan(
                    smallSizePx, false
                ), builder.length - split[1].length, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }

    /**
     * True only when the code equals the logged-in user's code; null matches only a null login
     * code.
     */
    fun isLoginUserCode(buildMainCode: String?) =
        buildMainCode == BSInternal.getInstance().lsLoginInfoModel.code

    fun getStatusText(status: Int = 0, isAllocateIn: Boolean = false): String {
        // In allocate-in mode only -100 differs, and every other code reads as awaiting
        // acceptance.
        if (isAllocateIn) {
            return when (status) {
                -100 -> "已暂存"
                else -> "待验收"
            }
        }
        // An unknown code returns an empty label, while the drawable and color lookups fall back
        // to their defaults.
        return when (status) {
            0 -> "草稿"
            -1 -> "待审核"
            1 -> "已审核"
            3 -> "已验收"
            2 -> "作废"
            else -> ""
        }
    }

    /**
     * The literals are ARGB Longs because 0xFF… exceeds Int, and toInt turns them into the signed
     * color int that Android uses. Codes 2 and 3 share one color, and unlisted codes share the
     * fallback.
     */
    fun getStatusColor(status: Int = 0, isAllocateIn: Boolean = false) = when {
        isAllocateIn -> when (status) {
            -100 -> 0xFFFF5747
            else -> 0xFFFF9A30
        }
        else -> when (status) {
            1 -> 0xFF3BAC32
            2 -> 0xFF999999
            3 -> 0xFF999999
            else -> 0xFFFF9A30
        }
    }.toInt()

    // 无单据或草稿状态(-2、0)时可编辑
    fun isBillEditable(bill: PdaBill?) =
        bill == null || listOf(-2, 0).contains(bill.billState)

}
