/*
 * State of the pick screen's bill detail. It uses pageScene 1 and a single request built around
 * this view model, which getRequests returns.
 */
package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import pda.pick.request.PickBillDetailRequest

/**
 * Pick goods for a bill (K2).
 */
class PdaPickBillDetailViewModel : PdaPickBaseBillDetailViewModel() {

    override val pageScene: Int = 1

    val request = PickBillDetailRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
