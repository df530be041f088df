package app.listdata

/**
 * One result for a list page, as the list bindings take it.
 *
 * list is the rows (null when there are none). isAvailable false marks a placeholder set before
 * any request returned, which the list ignores. isError marks a failed request.
 */
data class ListDataModel @JvmOverloads constructor(
    val list: List<Any?>?,
    val isAvailable: Boolean = true,
    val isError: Boolean = false
)
