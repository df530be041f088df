package app.arrays

/**
 * 创建一个空数组的快捷方式
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline fun <reified T> emptyArray(): Array<T> = arrayOfNulls<T>(0) as Array<T>
