/*
 * Fetches allocation bill lists and single bill details over the network and pushes the results
 * into LiveData on the owning PdaAllocateOriginalOrderViewModel. Filter values are read from that
 * view model's observable fields at call time. Requests run on the io scheduler and results arrive
 * on the main thread. A failed or empty list load posts a null list, while a failed detail load
 * only shows a message. For details whose outDeptType is "2", each product's location list is
 * reduced to its largest-amount entry before posting.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint

import network.ServiceFactory

import app.api2.RedeployApiUrls

import app.listdata.ListDataModel

import app.pda.api.PdaApi

import util.DateUtil

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

import com.quarinex.common.function.AppConfigManager

import com.quarinex.common.net.bean.AppBean4ContentResult

import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOriginalOrderViewModel

import com.daldenia.app.pda.model.PdaAllocateBill

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

/**
 *    调拨单网络请求类
 */
class PdaAllocateBillRequest(private val viewModel: PdaAllocateOriginalOrderViewModel) : JetpackBaseViewModel() {

    /**
     * Created once per instance and shared by both loaders.
     */
    private val pdaApi = ServiceFactory.createService(PdaApi::class.java)

    /**
     * 加载调拨单列表
     */
    @SuppressLint("CheckResult")
    fun loadBillList(page: Int, isShowLoading: Boolean = false) {
        // Page size is fixed at 10, and the three constant filters go with every list call. The
        // platform number falls back to an empty string when no login info exists.
        val params = mutableMapOf<String, Any>(
            "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel?.platformNum.orEmpty(),
            "pageIndex" to page,
            "pageSize" to 10,
            "billCate" to 1,
            "billState" to 1,
            "directSign" to 0,
        )

        // ifEmpty turns "" into null, so blank filters are left out of the request instead of
        // being sent empty.
        viewModel.searchStr.get()?.ifEmpty { null }?.let {
            params["keyWord"] = it
        }

        viewModel.outDeptCode.get()?.ifEmpty { null }?.let {
            params["outDeptCode"] = it
        }

        viewModel.inDeptCode.get()?.ifEmpty { null }?.let {
            params["inDeptCode"] = it
        }

        pdaApi.queryAllocateBills(RedeployApiUrls.orderListUrl, params)
            .compose(getTransformerWithLoading(isShowLoading))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: AppBean4ContentResult<List<PdaAllocateBill>?>? ->
                result?.content?.result
                    .let { list ->
                        if (result == null || result.content == null || list.isNullOrEmpty()) {
                            // Throwing inside the success lambda sends control to the error
                            // consumer below. That is how an empty page ends up showing a message
                            // and posting a null list.
                            throw IllegalArgumentException(result?.message ?: "数据为空")
                        }
                        viewModel.listData.value = ListDataModel(list, true)
                    }
            }) {
                showErrorMessage(it.message)
                // Observers still receive a value for this page even on failure.
                viewModel.listData.value = ListDataModel(null, true)
            }
    }

    /**
     * 加载调拨单详情
     */
    @SuppressLint("CheckResult")
    fun loadBillDetail(bill: PdaAllocateBill) {

        // A missing id is sent as "". ISPS is 1 only when the view model's outDeptType is "2".
        val params = mutableMapOf<String, Any>(
            "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel?.platformNum.orEmpty(),
            "id" to (bill.id ?: ""),
            "buildDate" to DateUtil.format(bill.createTime),
            "ISPS" to if ("2" == viewModel.outDeptType.get()) 1 else 0  //PS单据参数：传1
        )

        showLoadingMessage()

        pdaApi.getAllocateBillDetail(RedeployApiUrls.newOrderUrl, params)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: AppBean4ContentResult<PdaAllocateBill?>? ->
                    result?.content?.result
                    .let {
                        // Same pattern as the list call: a missing body is turned into an error so
                        // the error consumer handles it.
                        if (result == null || result.content == null || it == null) {
                            //数据为空校验异常
                            throw IllegalArgumentException(result?.message
                                ?: "获取订单详情失败")
                        }

                        // This branch checks the returned bill's outDeptType, not the view model
                        // field used for ISPS.
                        if ("2" == result.content?.result?.outDeptType) {
                            viewModel.bill.postValue(chooseLocations(result.content?.result))
                        } else {
                            viewModel.bill.postValue(result.content?.result)
                        }
                    }
            }) {
                showErrorMessage(it.message)
            }
    }

    /**
     * 为每个商品选取数量最多的库位
     */
    private fun chooseLocations(bill: PdaAllocateBill?): PdaAllocateBill? {
        // Mutates the bill in place and returns the same instance. A null bill is returned as
        // null.
        bill?.let {
            it.detailList?.forEach { product ->
                product.locationList?.ifEmpty { null }?.let { locationList ->
                    var chosen = locationList[0]
                    // Null amounts count as 0.0, and the strict comparison keeps the first of
                    // equal maxima. For example, amounts [5, null, 8, 8] choose the entry at index
                    // 2.
                    locationList.forEach {
                        if ((it.amount ?: 0.0) > (chosen.amount ?: 0.0)) {
                            chosen = it
                        }
                    }
                    product.location_code = chosen.locationCode
                    product.location_name = chosen.locationName
                    // Products with a null or empty list keep their existing code and name.
                    product.locationList = null
                }
            }
        }
        return bill
    }
}
