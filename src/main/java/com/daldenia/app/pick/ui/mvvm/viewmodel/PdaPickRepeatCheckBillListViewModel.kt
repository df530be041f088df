package com.daldenia.app.pick.ui.mvvm.viewmodel

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import pda.pick.request.PickRepeatCheckBillListRequest

/**
 * Recheck bill list (K3): picked bills waiting for recheck.
 */
class PdaPickRepeatCheckBillListViewModel : PdaPickBaseBillListViewModel() {

    val request = PickRepeatCheckBillListRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
