package com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity
import com.daldenia.app.pda.model.PdaProduct
import oh.RefundProductEditController

/**
 * One goods line of a return-to-supplier bill being edited: the line, what the bill hands in
 * (location support, order bill) and whether price and contract limits apply. The controller
 * (request) changes the line by the bill's rules.
 */
class PdaCheckRefundProductEditViewModel : JPBaseViewModel() {

    val request = RefundProductEditController(this)

    val product = MutableLiveData<PdaProduct>()

    var parameter: PdaCheckRefundProductEditActivity.ProductEditParameter? = null

    /** The price (and so the money) of the line may be changed. */
    var isEditPriceEnable = false

    /** The user is a contract manager: the contract's maximum purchase price applies. */
    var isContractManagerAble = false

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
