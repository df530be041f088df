package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import pda.pick.request.PickRepeatCheckBillListRequest

/**
 * Recheck bill list (K3): picked bills waiting for recheck.
 */
class PdaPickRepeatCheckBillListViewModel : PdaPickBaseBillListViewModel() {

    /** Actions shown on the right of the title bar; none unless the screen sets some. */
    val actions = ObservableField<ActionList>()

    val request = PickRepeatCheckBillListRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
