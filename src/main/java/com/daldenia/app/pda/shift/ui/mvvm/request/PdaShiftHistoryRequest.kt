/*
 * Builds a paged shift history query that covers the six months ending at a given time and sends
 * it through PdaShiftApi. The result goes to queryHistoryResp of the PdaShiftHistoryViewModel
 * passed in. The call runs on the io scheduler, and the result is observed on the main thread, so
 * the LiveData can be set through value instead of postValue. On failure the error text is shown
 * and the response is set to null.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint

import com.blankj.utilcode.util.TimeUtils
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseDataEntity6
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageRequest
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.ServiceFactory

import api.PdaShiftApi

import java.util.Calendar

/**
 * 分页查询历史记录
 */
class PdaShiftHistoryRequest(private val viewModel: PdaShiftHistoryViewModel) : JetpackBaseViewModel() {
    private val api = ServiceFactory.createService(PdaShiftApi::class.java)
    @SuppressLint("CheckResult")
    fun loadHistory(
        deptCode: String,
        endTime: Long,
        page: Int,
        pageSize: Int = 20
    ) {
        val request = PdaShiftQueryListWithPageRequest()
        request.set_platform_num(AppConfigManager.getInstance().platformNum)
        request.deptCode = deptCode
        // Both bounds are sent as yyyyMMdd strings, so the time of day in endTime is dropped, and
        // any two endTime values on the same day produce the same request.
        request.endTime = TimeUtils.millis2String(endTime, "yyyyMMdd")
        // Calendar.add rolls into the previous year when needed. For example, March minus 6
        // months becomes September of the year before, and the day is kept within that month.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTime
        // 起始时间为结束时间往前六个月
        calendar.add(Calendar.MONTH, -6)
        request.startTime = TimeUtils.millis2String(calendar.timeInMillis, "yyyyMMdd")
        request.page = page
        request.pageSize = pageSize
        // The loading transformer is passed false here, while the department lookup in location
        // management passes true.
        api.queryListWithPage(PdaShiftApi.PDA_QUERY_LIST_WITH_PAGE, request)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity6<PdaShiftQueryListWithPageResp>? ->
                viewModel.queryHistoryResp.value = t?.data
            }) { t: Throwable ->
                showErrorMessage(t.message)
                // A reply without data also sets null, so observers see the same value for an
                // empty reply and for a failure.
                viewModel.queryHistoryResp.value = null
            }
    }
}
