package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckPurchaseOrderListRequest
import com.daldenia.app.pda.model.PdaBill

/**
 * Purchase (or allocate) order picker: the typed key, the orders found and how many.
 */
class PdaCheckPurchaseOrderListViewModel : JPBaseViewModel() {

    val request = PdaCheckPurchaseOrderListRequest(this)

    val billKey = ObservableField<String>("")

    val dataSize = ObservableField<Int>(0)

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    /** The order chosen, with its lines. */
    val order = MutableLiveData<PdaBill?>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
