package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.ui.mvvm.request.PdaProductRequest
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaCommonViewModel
import pda.allocate.request.ChooseProductRequest

/**
 * Goods chooser of an allocate bill: the typed text, the out department whose goods are asked
 * for and the goods found.
 */
class PdaAllocateChooseProductViewModel : PdaCommonViewModel() {

    val request = ChooseProductRequest(this)

    val productRequest = PdaProductRequest(this)

    val searchStr = ObservableField<String>("")

    /** The out department of the bill. */
    var deptCode: String? = null

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request, productRequest)
}
