package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateOutRequest

/**
 * One status tab of the 拨出 home: its page of bills and the total count the server reports.
 */
class PdaAllocateOutHomeItemViewModel : JPBaseViewModel() {

    val request = PdaAllocateOutRequest(this)

    val listData = MutableLiveData<ListDataModel>()

    val dataSize = ObservableField<Int>(0)

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
