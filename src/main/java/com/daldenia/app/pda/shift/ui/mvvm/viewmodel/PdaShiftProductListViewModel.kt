package com.daldenia.app.pda.shift.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftProductInfoController
import result.OperationResult

/**
 * Goods search of a move bill (typed or scanned code) in a warehouse: the search text, the goods
 * found and the result of the last search, shared by the product list screen and its fragment.
 */
class PdaShiftProductListViewModel : JPBaseViewModel() {

    val request = PdaShiftProductInfoController(this)

    val deptCode = MutableLiveData<String>()

    val searchStr = MutableLiveData<String>()

    /** A search was asked for (button, scan or enter). */
    val startSearch = MutableLiveData<Boolean>()

    val listData = MutableLiveData<ListDataModel>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    val result = MutableLiveData<OperationResult>()

    /** The list is shown (more than one goods matched, or none). */
    val isShowView = MutableLiveData<Boolean>(false)

    /** The search field has not been focused yet. */
    var isFirst = true

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
