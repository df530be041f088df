package com.daldenia.app.pda.shift.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftLocationManageRequest

/**
 * Location management (储位管理): the warehouses the user is in charge of, the one chosen, the
 * goods at a location and the locations of a goods.
 */
class PdaShiftLocationManageViewModel : JPBaseViewModel() {

    val request = PdaShiftLocationManageRequest(this)

    val actionList = MutableLiveData<ActionList>()

    val queryChargeDepartmentResp = MutableLiveData<PdaShiftQueryChargeDepartmentResp?>()

    /** The warehouse whose locations are shown. */
    val department = MutableLiveData<PdaShiftQueryChargeDepartmentResp.Result.Department?>()

    val queryGoodsByLocationResp = MutableLiveData<PdaShiftQueryGoodsByLocationResp?>()

    val queryGoodsLocationResp = MutableLiveData<List<PdaShiftQueryGoodsLocationResp>?>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
