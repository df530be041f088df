package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.app.pick.model.PdaPickAcceptorBatch
import com.daldenia.app.pick.model.PdaPickAcceptorDepartment
import com.daldenia.app.pick.model.PickAcceptor
import com.quarinex.basic.base.jetpack.JPBaseViewModel

/**
 * State shared by the pick and recheck bill lists: the bill-number search, the date range, the
 * receiver filter (type 0 department, 1 customer, 2 retail, with its search text and loaded
 * lists) and which drop-down panel is open.
 */
abstract class PdaPickBaseBillListViewModel : JPBaseViewModel() {

    /** Bill number typed or scanned into the search box. */
    val searchStr = MutableLiveData<String>()

    /** Start and end of the date range in milliseconds; null means today. */
    val time = MutableLiveData<Array<Long>>()

    val acceptorType = MutableLiveData<Int>(0)
    val searchAcceptorStr = MutableLiveData<String>()
    val acceptor = MutableLiveData<PickAcceptor>()
    val listAcceptorData = MutableLiveData<ListDataModel>()
    val acceptorDepartmentListSource = MutableLiveData<List<PdaPickAcceptorDepartment>>()
    val acceptorBatchListSource = MutableLiveData<List<PdaPickAcceptorBatch>>()

    /** The bills of the current filter. */
    val listData = MutableLiveData<ListDataModel>()
    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    val timeDropdownShown = MutableLiveData<Boolean>(false)
    val acceptorDropdownShown = MutableLiveData<Boolean>(false)
    val stateDropdownShown = MutableLiveData<Boolean>(false)

    private val firstLoad = MutableLiveData<Boolean>(true)

    /** True until the first bill page has been shown. */
    fun firstLoad(): MutableLiveData<Boolean> = firstLoad

    /** The screens' name for timeDropdownShown. */
    fun timePanelVisible(): MutableLiveData<Boolean> = timeDropdownShown

    /** The screens' name for acceptorDropdownShown. */
    fun acceptorPanelVisible(): MutableLiveData<Boolean> = acceptorDropdownShown
}
