/*
 * Derives the display flags for the recheck count-entry screen from the plan held by
 * PDListManager, once, when the view model is built. RecheckInputRequest is created with this view
 * model and is the only item getRequests hands back.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import inventory.PDListManager
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pos.pandian.ui.mvvm.request.RecheckInputRequest

class PosRecheckInventoryEntryViewModel : JPBaseViewModel() {

    val request = RecheckInputRequest(this)

    val isPlate = MutableLiveData<Boolean>() //是否要看托盘
    val isShelf = MutableLiveData<Boolean>() //是否要看货架
    val isLocation = MutableLiveData<Boolean>() //是否按库存点分盘
    val isPreview = MutableLiveData<Boolean>()
    val inputListData = MutableLiveData<ListDataModel>()

    val inputTaskResponse = MutableLiveData<Boolean>()

    override fun getRequests(): List<JetpackBaseViewModel> {
        return listOf(request)
    }

    init {
        //从盘点计划传过来的信息
        val planInfoBean = PDListManager.getInstance().planResultBean
        // With no plan loaded, every flag keeps a null value.
        planInfoBean?.let {
            isLocation.value = "2" == planInfoBean.type
            // Relies on isLocation being set just above: type "2" with useShelf "1" gives
            // isLocation true and isShelf false.
            isShelf.value =
                isLocation.value != true && "1" == planInfoBean.useShelf
            isPlate.value = "1" == planInfoBean.isPlate
            // Any countState other than "0" marks the plan as preview.
            isPreview.value = planInfoBean.countState != "0"
        }
    }
}
