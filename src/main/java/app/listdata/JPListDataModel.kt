/*
 * Holds a nullable list with an availability flag and a separately set error flag.
 */
package app.listdata

/**
 * 多列表数据返回集合
 */
@Deprecated("该类以后不再使用，请使用 [JPListData] ")
data class JPListDataModel(val list: List<Any>?,val isAvailable:Boolean = true){
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var isError = false
    constructor(list: List<Any>?,isAvailable:Boolean = true,isError:Boolean = false):this(list,isAvailable){
        this.isError=isError
    }
}
