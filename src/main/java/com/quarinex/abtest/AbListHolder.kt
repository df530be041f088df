/*
 * Parses a JSON array into KWABModel entries kept only where the predicate holds; null input
 * clears the list, and a parse exception keeps the previous list.
 */
package com.quarinex.abtest

import com.alibaba.fastjson.JSON

class AbListHolder {

    var abList: MutableList<KWABModel>? = null

    fun parseAbList(abJsonArr: String?, predicate: (KWABModel) -> Boolean) {
        try {
            abList = abJsonArr?.let {
                JSON.parseArray(it, KWABModel::class.java)
                    ?.filterTo(mutableListOf()){ predicate(it)}
            }
        } catch (e: Exception) {
            // 解析失败时保留原列表
        }
    }
}
