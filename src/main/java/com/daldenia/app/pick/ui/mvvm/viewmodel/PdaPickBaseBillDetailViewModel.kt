package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.model.PdaPickBillInfoResult
import com.daldenia.app.pick.model.PdaPickBillListFilterType
import com.quarinex.basic.base.jetpack.JPBaseViewModel

/**
 * State shared by the bill screens of one scene (1 pick, 2 recheck, 3 send): the bill head and
 * goods lines, the scanned input, the chosen location, the line filter and the counts shown in
 * the header (kinds and pieces done, kinds and pieces left).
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

    /**
     * [kinds done, pieces done, kinds left, pieces left], as the pick and recheck headers read
     * them (已拣 a 种(共b件)，未拣 c 种(共d件)); a line is done when its amount reached the
     * line's. Recounted when the bill loads and after each count (each posts notifyCurrentListChanged).
     */
    val statisticsArray = MediatorLiveData<Array<Int>>().apply {
        value = arrayOf(0, 0, 0, 0)
        addSource(notifyCurrentListChanged) { value = countStatistics(billInfoList.value) }
    }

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
        statisticsArray.value = countStatistics(lines)
        sendProductStatisticsArray.value = arrayOf(
            lines.size, lines.sumOf { it.distAmount }, lines.sumOf { it.deliverAmount }
        )
        listData.value = ListDataModel(ArrayList<Any?>(lines))
        filterList.value = filterList.value
    }

    private fun countStatistics(list: List<PdaPickBillInfo>?): Array<Int> {
        val lines = list ?: emptyList()
        val done = lines.filter { it.pickAmount >= it.distAmount }
        val picked = lines.sumOf { it.pickAmount }
        return arrayOf(done.size, picked, lines.size - done.size, lines.sumOf { (it.distAmount - it.pickAmount).coerceAtLeast(0) })
    }
}
