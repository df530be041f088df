package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.ui.mvvm.request.PdaProductRequest
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaCommonViewModel

/**
 * Goods chooser of a receiving / return bill: the typed text and the goods of the supplier and
 * department that match it.
 */
class PdaCheckChooseProductViewModel : PdaCommonViewModel() {

    val request = PdaProductRequest(this)

    val searchStr = ObservableField<String>("")

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
