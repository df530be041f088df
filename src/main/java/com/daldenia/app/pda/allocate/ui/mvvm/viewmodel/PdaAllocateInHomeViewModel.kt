package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateInHomeRequest

/**
 * 拨入验收首页: the page of bills to receive, the total count the server reports and the title
 * bar actions.
 */
class PdaAllocateInHomeViewModel : PdaAllocateHomeBaseViewModel() {

    val request = PdaAllocateInHomeRequest(this)

    val actions = ObservableField<ActionList>()

    val listData = MutableLiveData<ListDataModel>()

    /** Total number of bills that match the condition. */
    val dataSize = ObservableField<Int>(0)

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
