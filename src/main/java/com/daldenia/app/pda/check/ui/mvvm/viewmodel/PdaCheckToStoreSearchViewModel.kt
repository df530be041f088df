package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.model.PdaSearchCondition

/**
 * Search form of the receiving / return bill lists: the condition being filled in (date range,
 * bill number, goods, supplier, remark).
 */
class PdaCheckToStoreSearchViewModel : JPBaseViewModel() {

    val condition = MutableLiveData<PdaSearchCondition>()

    override fun getRequests(): List<JetpackBaseViewModel>? = null
}
