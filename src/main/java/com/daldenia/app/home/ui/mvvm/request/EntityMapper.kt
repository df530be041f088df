package com.daldenia.app.home.ui.mvvm.request

import com.quarinex.basic.network.exception.KResultException
import com.quarinex.common.model.BaseDataEntity3
import com.daldenia.app.home.model.SpHomeEmployeeTargetResponseModel
import io.reactivex.functions.Function

/**
 * Unwraps the employee target summary. A failed response, or one without data, becomes an error,
 * which the caller replaces with an empty summary.
 */
object EntityMapper : Function<BaseDataEntity3<SpHomeEmployeeTargetResponseModel>, SpHomeEmployeeTargetResponseModel> {
    override fun apply(t: BaseDataEntity3<SpHomeEmployeeTargetResponseModel>): SpHomeEmployeeTargetResponseModel {
        if (!t.isSuccessful) {
            throw KResultException(t.code, t.message)
        }
        return t.data ?: throw KResultException(t.code, "没有数据")
    }
}
