/*
 * Builds a paged bill query from the logged-in user's data, an optional bill state and an optional
 * search condition, then sends it to the acceptance search endpoint and writes the outcome into
 * the shared PdaCheckHomeItemViewModel. Only non-blank condition fields are sent, while both dates
 * always end up in the map, falling back to DateUtil.getDistanceCurrDateByCount(30) and the
 * current time. On success the view model gets the list plus the server's total count, on failure
 * a null list, and in both cases isShowLoading is reset to false.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import pdaapi.PdaCheckApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import network.KRetrofitFactory
import util.DateUtil
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel
import com.daldenia.app.pda.model.PdaSearchCondition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdaBillListRequest(private val viewModel: PdaCheckHomeItemViewModel) : JetpackBaseViewModel() {
    private val pdaCheckApi = KRetrofitFactory.createService(PdaCheckApi::class.java)
    @SuppressLint("CheckResult")
    fun loadBillList(
        condition: PdaSearchCondition?,
        billDirection: Int,
        status: Int,
        page: Int,
    ) {
        val mLsLoginInfoModel = BSInternal.getInstance().lsLoginInfoModel
        // The map is mutable so optional filter keys can be added only when they carry a value.
        val map = mutableMapOf<String, Any?>("mobile" to mLsLoginInfoModel.mobile)
        // -2: no bill state filter
        if (status != -2) {
            map["billState"] = status
        }

        condition?.let {
            // Dates are filled here only when a condition exists; a null condition is covered by
            // the checks further down, so both paths give the same default range.
            val startTime = condition.startTime ?: run { DateUtil.getDistanceCurrDateByCount(30).time }
            map["startDate"] = DateUtil.formatDateFromMillis(startTime)

            val endTime = condition.endTime ?: System.currentTimeMillis()
            map["endDate"] = DateUtil.formatDateFromMillis(endTime)
            val provider = condition.provider
            // A provider whose supplierCode is null or blank adds no supplier filter at all.
            if (provider != null && !provider.supplierCode.isNullOrBlank()){
                map["supplierCode"] = condition.provider?.supplierCode!!
            }

            if (!condition.billNum.isNullOrBlank())
                map["billNumber"] = condition.billNum!!
            if (!condition.remark.isNullOrBlank())
                map["remark"] = condition.remark!!
            if (!condition.goods.isNullOrBlank())
                map["goodsName"] = condition.goods!!
        }
        // Needed for a null condition, so the request always carries a start and end date.
        if (!map.containsKey("startDate")) {
            map["startDate"] = DateUtil.formatDateFromMillis(DateUtil.getDistanceCurrDateByCount(30).time)
        }

        if (!map.containsKey("endDate")) {
            map["endDate"] = DateUtil.formatDateFromMillis(System.currentTimeMillis())
        }

        map["page"] = page
        map["billDirection"] = billDirection
        // The page size is fixed at 20 whatever page is requested.
        map["pageSize"] = 20
        // An empty string is sent when no platform number is available from the login info.
        map["_platform_num"] = BSInternal.getInstance()?.lsLoginInfoModel?.platformNum ?: ""

        pdaCheckApi.queryBillContent(PdaUrls.acceptanceSearchUrl, map)
            .compose(getTransformerWithLoading(viewModel.isShowLoading))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ billContent ->

                val list = billContent.content?.result?.list
                viewModel.listData.value = ListDataModel(list, true)
                // A missing page condition sets the count to 0 rather than leaving the previous
                // total in place.
                val count = billContent.content?.result?.pageCond?.count ?: 0
                viewModel.dataSize.set(count)
                viewModel.isShowLoading = false
            }, {
                showErrorMessage(it.message)
                viewModel.listData.value = ListDataModel(null, true)
                viewModel.isShowLoading = false
            })
    }
}
