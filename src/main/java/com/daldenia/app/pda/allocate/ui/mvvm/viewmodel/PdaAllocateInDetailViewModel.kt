package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateInDetailRequest
import com.daldenia.app.pda.model.PdaAllocateDetailItem

/**
 * 拨入验收详情: the bill being received, its items and the item opened for editing.
 */
class PdaAllocateInDetailViewModel : PdaAllocateDetailBaseViewModel() {

    val request = PdaAllocateInDetailRequest(this)

    /** Title bar actions (the settings icon). */
    val actions = ObservableField<ActionList>()

    /** Whether the received amount starts from the sent amount (setting of the device). */
    val realInAmount = ObservableField<Boolean>(false)

    /** True when the page shows the stashed bill instead of loading it. */
    val useStash = MutableLiveData<Boolean>(false)

    /** The item handed to the edit screen; its result is written back into it. */
    val tempSourceItemDetail = MutableLiveData<PdaAllocateDetailItem?>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
