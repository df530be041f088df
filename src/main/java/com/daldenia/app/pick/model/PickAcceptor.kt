/*
 * Describes a pick recipient with default display text and selection matching. Both branch on
 * three concrete kinds, and each kind is compared by its own key. Implementers supply the search
 * key and the type.
 */
package com.daldenia.app.pick.model

interface PickAcceptor {
    /**
     * 捡货字段显示
     */
    fun getShowText(): String {
        // Any implementer outside these three kinds shows an empty string.
        return if (this is PdaPickAcceptorDepartment) {
            "${this.getDeptCode()}  ${this.getDeptName()}"
        } else if (this is PdaPickAcceptorBatch) {
            "${this.getCustCode()}  ${this.getCustName()}"
        } else if (this is PdaPickAcceptorRetail) {
            this.getContent().toString()
        } else ""
    }

    /**
     * 是否勾选
     */
    fun isSelected(selectedAcceptor: PickAcceptor? = null): Boolean {
        // Example: a department with code D1 is selected only when the argument is also a
        // department with code D1. A null argument, or a batch with the same code, gives false.
        return if (this is PdaPickAcceptorDepartment) {
            selectedAcceptor is PdaPickAcceptorDepartment && selectedAcceptor.getDeptCode() == this.getDeptCode()
        } else if (this is PdaPickAcceptorBatch) {
            selectedAcceptor is PdaPickAcceptorBatch && selectedAcceptor.getCustCode() == this.getCustCode()
        } else if (this is PdaPickAcceptorRetail) {
            selectedAcceptor is PdaPickAcceptorRetail && selectedAcceptor.getContent() == this.getContent()
        } else false
    }

    /**
     * 搜索用的关键字
     */
    fun getSearchKey(): String?

    /**
     * 接收方类型
     */
    fun getAcceptorType(): Int
}
