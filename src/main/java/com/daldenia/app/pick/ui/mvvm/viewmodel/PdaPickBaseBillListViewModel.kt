package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.app.pick.model.PdaPickAcceptorBatch
import com.daldenia.app.pick.model.PdaPickAcceptorDepartment
import com.daldenia.app.pick.model.PickAcceptor
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import query.AcceptorQuery
import util.DateUtil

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

    /**
     * Texts and selected states of the filter bar and of the bill rows, read by the list
     * bindings.
     */
    companion object {

        /** Filter bar: the state filter is highlighted when it is not the default "to pick". */
        fun isStateSelected(state: Int): Boolean = state != 0

        /** Filter bar text of the list state, in the state dialog's words: 0 to pick, 1 picked not sent, 2 all. */
        fun getStateText(state: Int): String = when (state) {
            1 -> "未发货"
            2 -> "全部"
            else -> "待拣货"
        }

        /** The date filter is highlighted once a range has been chosen. */
        fun isTimeSelected(time: LiveData<Array<Long>>?): Boolean = time?.value != null

        /** "today" without a range, otherwise the start and end days. */
        fun getTimeText(time: LiveData<Array<Long>>?): String {
            val range = time?.value ?: return "今天"
            if (range.size < 2) return "今天"
            val start = DateUtil.formatDate(range[0])
            val end = DateUtil.formatDate(range[1])
            return if (start == end) start else "$start~$end"
        }

        /** The receiver filter is highlighted when a concrete receiver (not the query) is chosen. */
        fun isAcceptorSelected(acceptor: LiveData<PickAcceptor>?): Boolean {
            val value = acceptor?.value
            return value != null && value !is AcceptorQuery
        }

        fun getAcceptorText(acceptor: LiveData<PickAcceptor>?): String {
            val value = acceptor?.value
            if (value == null || value is AcceptorQuery) return "收货方"
            return value.getShowText().ifBlank { "收货方" }
        }

        /**
         * A bill row's state (pickState): 0 to pick, 1 picked (waiting for recheck), 2 rechecked
         * (waiting to be sent), 3 sent.
         */
        fun getBillStateText(pickState: Int?): String = when (pickState) {
            1 -> "已拣货"
            2 -> "待发货"
            3 -> "已发货"
            else -> "待拣货"
        }

        /** Rechecked bills are in the sending step; their rows show the send quantity. */
        fun isSending(pickState: Int?): Boolean = pickState == 2
    }
}
