/*
 * Derives the plan flags for the recheck plan screen from PDListManager's current plan when built.
 * It also exposes LiveData for the reviewed and pending task lists, the give-up result and the
 * give-up permission. RecheckPlanRequest, created with this view model, is the only item
 * getRequests returns.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import inventory.PDListManager
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pos.pandian.model.PosRecheckGiveUpTaskResponse
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse
import com.daldenia.app.pos.pandian.ui.mvvm.request.RecheckPlanRequest

class PosRecheckInventoryPlanViewModel : JPBaseViewModel() {

    val isPlate = MutableLiveData<Boolean>()
    val isLocation = MutableLiveData<Boolean>()
    val isPreview = MutableLiveData<Boolean>()

    val reviewedData = MutableLiveData<PosRecheckTaskResponse>() //已复核任务列表

    val reviewingListData = MutableLiveData<PosRecheckTaskResponse>() //待复核任务列表

    val giveUpTaskData = MutableLiveData<PosRecheckGiveUpTaskResponse>() //放弃复核任务
    val giveUpAuthority = MutableLiveData<Boolean>() //放弃复核任务 权限

    val request = RecheckPlanRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> {
        return listOf(
            request
        )
    }

    init {
        //从盘点计划传过来的信息
        val planInfoBean = PDListManager.getInstance().planResultBean
        // If no plan is loaded, the flags stay null; unlike the entry screen, no shelf flag is
        // derived here.
        planInfoBean?.let {
            isLocation.value = "2" == planInfoBean.type
            isPlate.value = "1" == planInfoBean.isPlate
            // Any countState other than "0" counts as preview, as on the entry screen.
            isPreview.value = planInfoBean.countState != "0"
        }
    }
}
