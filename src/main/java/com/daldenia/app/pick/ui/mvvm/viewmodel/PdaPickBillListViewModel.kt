package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import pda.pick.request.PickBillListRequest

/**
 * Pick bill list (K1). state picks the bills shown: 0 to pick, 1 picked, 2 all.
 */
class PdaPickBillListViewModel : PdaPickBaseBillListViewModel() {

    val state = MutableLiveData<Int>(0)

    val request = PickBillListRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
