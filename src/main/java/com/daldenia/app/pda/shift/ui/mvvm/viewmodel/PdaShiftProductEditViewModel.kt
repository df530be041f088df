package com.daldenia.app.pda.shift.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftMoveAmountController

/**
 * One line of a move bill being edited: the goods with its out and in locations and amount, and
 * the most that may leave the chosen out location.
 */
class PdaShiftProductEditViewModel : JPBaseViewModel() {

    val request = PdaShiftMoveAmountController(this)

    val info = MutableLiveData<PdaShiftQueryGoodInfoResp>()

    val max = MutableLiveData<Double?>()

    /** The out location that max was last worked out for. */
    var currentOutLocationCode: String? = null

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
