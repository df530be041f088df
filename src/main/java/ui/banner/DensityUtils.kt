/*
 * Converts between px and dp using the system display density, truncating toward zero, and adds
 * cube and square helpers.
 */
package ui.banner

import android.content.res.Resources

/**
 * 将px值转换为dip或dp值，保证尺寸大小不变
 */
fun Int.pxToDp(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // For example, 3 px at density 2.0 gives 1.
    return (this / scale).toInt()
}

/**
 * 将dip或dp值转换为px值，保证尺寸大小不变
 */
fun Int.dpToPx(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale).toInt()
}

fun Float.cubeOfFloat() = this * this * this

fun Int.cubeOfInt() = this * this * this

fun Float.squareOfFloat() = this * this

fun Int.squareOfInt() = this * this
