package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.model.PdaPickBillInfoResult
import com.daldenia.app.pick.model.PdaPickBillListFilterType
import com.quarinex.basic.base.jetpack.JPBaseViewModel

/**
 * State shared by the bill screens of one scene (1 pick, 2 recheck, 3 send): the bill head and
 * goods lines, the scanned input, the chosen location, the line filter and the counts shown in
 * the header (total lines, done, partly done, not started).
 */
abstract class PdaPickBaseBillDetailViewModel : JPBaseViewModel() {

    /** 1 pick, 2 recheck, 3 send. */
    abstract val pageScene: Int

    val billNumber: LiveData<String> = MutableLiveData<String>()
    val isCache = MutableLiveData<Boolean>(false)
    val billInfo = MutableLiveData<PdaPickBillInfoResult>()
    val billInfoList = MutableLiveData<List<PdaPickBillInfo>>()
    val locationListData = MutableLiveData<List<PdaPickBillInfo>>()
    val selectedLocation = MutableLiveData<PdaPickBillInfo>()
    val selectedItem = MutableLiveData<PdaPickBillInfo>()
    val checkedBillInfo = MutableLiveData<PdaPickBillInfo>()
    val filterList = MutableLiveData<List<PdaPickBillListFilterType>>(
        listOf(PdaPickBillListFilterType.NO_PICK, PdaPickBillListFilterType.PART_PICK, PdaPickBillListFilterType.PICKED)
    )
    val inputStr = MutableLiveData<String>()
    val listData = MutableLiveData<ListDataModel>()
    val notifyCurrentListChanged = MutableLiveData<Boolean>()
    val dataChanged = MutableLiveData<Boolean>()
    val appBarCollapse = MutableLiveData<Boolean>()
    val showFailSound = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()

    /** [lines, done, partly done, not started]. */
    val statisticsArray = MutableLiveData<Array<Int>>(arrayOf(0, 0, 0, 0))

    /** [lines, allocated amount, delivered amount] of the send screen. */
    val sendProductStatisticsArray = MutableLiveData<Array<Int>>(arrayOf(0, 0, 0))

    /** Lists the distinct locations of the lines for the location picker. */
    fun handleBillInfoList(list: List<PdaPickBillInfo>?) {
        val locations = ArrayList<PdaPickBillInfo>()
        list?.forEach { line ->
            if (locations.none { it.locationCode == line.locationCode }) locations.add(line)
        }
        locationListData.value = locations
    }

    /** Recounts the header figures and shows the lines under the current filter. */
    fun updateBillInfoList(list: List<PdaPickBillInfo>?) {
        val lines = list ?: emptyList()
        val done = lines.count { it.pickAmount >= it.distAmount && it.distAmount > 0 }
        val part = lines.count { it.pickAmount > 0 && it.pickAmount < it.distAmount }
        statisticsArray.value = arrayOf(lines.size, done, part, lines.size - done - part)
        sendProductStatisticsArray.value = arrayOf(
            lines.size, lines.sumOf { it.distAmount }, lines.sumOf { it.deliverAmount }
        )
        listData.value = ListDataModel(ArrayList<Any?>(lines))
        filterList.value = filterList.value
    }
}
