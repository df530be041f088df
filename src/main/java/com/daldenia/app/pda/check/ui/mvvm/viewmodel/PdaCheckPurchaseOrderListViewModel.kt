package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

/**
 * Purchase (or allocate) order picker: the typed key, the orders found and how many.
 */
class PdaCheckPurchaseOrderListViewModel : JPBaseViewModel() {

    val billKey = ObservableField<String>("")

    val dataSize = ObservableField<Int>(0)

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel>? = null
}
