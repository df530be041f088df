package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.ui.mvvm.request.PdaProductRequest
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaCommonViewModel
import pda.allocate.request.DepartmentRequest

/**
 * Store (department) picker of the allocate screens: the typed search text and the stores of the
 * user that match it (PdaProductRequest.queryDepartmentList posts them to departmentList).
 */
class PdaAllocateDepartmentViewModel : PdaCommonViewModel() {

    val request = DepartmentRequest(this)

    val productRequest = PdaProductRequest(this)

    val searchStr = ObservableField<String>("")

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request, productRequest)
}
