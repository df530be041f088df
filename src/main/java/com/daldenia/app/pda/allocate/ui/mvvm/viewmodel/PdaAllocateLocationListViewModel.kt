package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateLocationRequest

/**
 * Location (储位) picker of an allocate line: the department, goods and bill direction that the
 * locations are asked for, the page title and the locations that came back.
 */
class PdaAllocateLocationListViewModel : JPBaseViewModel() {

    val request = PdaAllocateLocationRequest(this)

    val title = ObservableField<String>("选择储位")

    val dept_code = ObservableField<String>()

    val goods_code = ObservableField<String>()

    val billDirection = ObservableField<Int>(1)

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
