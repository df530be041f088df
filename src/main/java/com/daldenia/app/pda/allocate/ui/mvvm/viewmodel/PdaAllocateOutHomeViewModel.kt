package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList

/**
 * 拨出首页: the search condition shared by the status tabs and the title bar actions; each tab's
 * list lives in its PdaAllocateOutHomeItemViewModel.
 */
class PdaAllocateOutHomeViewModel : PdaAllocateHomeBaseViewModel() {

    val actions = ObservableField<ActionList>()

    /** The message of the last data handed back (OutHomeRequest). */
    val name = MutableLiveData<String>()

    override fun getRequests(): List<JetpackBaseViewModel> = emptyList()
}
