/*
 * State of the send screen's bill detail. It uses pageScene 3 and a single request built around
 * this view model, which getRequests returns as its only request.
 */
package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import pda.pick.request.PickSendProductRequest

/**
 * Send (ship) a rechecked bill (K5).
 */
class PdaPickSendProductViewModel : PdaPickBaseBillDetailViewModel() {

    override val pageScene: Int = 3

    val request = PickSendProductRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
