package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import pda.pick.request.PickRepeatCheckBillDetailRequest

/**
 * Recheck a picked bill (K4); repeatCheckType is the K6 setting (1: + adds one, 2: + sets the picked amount).
 */
class PdaPickRepeatCheckBillDetailViewModel : PdaPickBaseBillDetailViewModel() {

    override val pageScene: Int = 2

    val repeatCheckType = MutableLiveData<Int>(1)

    val request = PickRepeatCheckBillDetailRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
