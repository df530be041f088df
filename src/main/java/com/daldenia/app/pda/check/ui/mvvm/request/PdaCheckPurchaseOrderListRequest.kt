/*
 * Fetches purchase orders for a picker, and one order's lines, through PdaApi, and writes each
 * answer into the PdaCheckPurchaseOrderListViewModel it was built with. loadOrders sends the
 * platform number, the page and a fixed page size of 20. It adds the supplier, the department and
 * the view model's billKey only when they are non-empty, then posts the rows to listData and the
 * total to dataSize. loadOrderDetail posts the fetched order to order. Both calls run on the io
 * scheduler, deliver on the main thread and report failures through showErrorMessage.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import app.api.pda.PdaApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel
import com.daldenia.app.pda.model.PdaBill
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

/**
 * The purchase orders a receiving bill can follow: those of the supplier and department that
 * match the typed key, and one order's lines.
 */
class PdaCheckPurchaseOrderListRequest(private val viewModel: PdaCheckPurchaseOrderListViewModel) : JetpackBaseViewModel() {

    private val api = ServiceFactory.createService(PdaApi::class.java)

    @SuppressLint("CheckResult")
    fun loadOrders(supplierCode: String?, deptCode: String?, page: Int) {
        // The map is mutable so the optional filters below can be added after the fixed keys.
        val params = mutableMapOf<String, Any>(
            "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel.platformNum.orEmpty(),
            "page" to page,
            "pageSize" to 20
        )
        // ifEmpty turns "" into null, so an empty code drops the key instead of sending
        // supplierCode with an empty value; "S01" is sent as supplierCode=S01.
        supplierCode?.ifEmpty { null }?.let { params["supplierCode"] = it }
        deptCode?.ifEmpty { null }?.let { params["deptCode"] = it }
        // billKey is read when the call starts, so text typed while a page is loading only takes
        // effect on the next call.
        viewModel.billKey.get()?.ifEmpty { null }?.let { params["keyWord"] = it }
        api.queryPurchaseOrders(PdaUrls.orderListUrl, params)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val result = it.content?.result
                viewModel.listData.value = ListDataModel(result?.list, true)
                // When content, result or pageCond is missing, the count falls back to 0.
                viewModel.dataSize.set(result?.pageCond?.count ?: 0)
            }, {
                showErrorMessage(it.message)
                // A failed load still posts a model with a null list, so listData observers get a
                // value for each call, not just the successful ones.
                viewModel.listData.value = ListDataModel(null, true)
            })
    }

    /** The order with its lines, into viewModel.order. */
    @SuppressLint("CheckResult")
    fun loadOrderDetail(order: PdaBill) {
        api.queryPurchaseOrderDetail(PdaUrls.orderDetailNewUrl, mutableMapOf<String, Any>(
            "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel.platformNum.orEmpty(),
            "billNumber" to order.billNumber.orEmpty()
        ))
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null result throws inside the success consumer. RxJava routes that exception
                // to the error consumer below, which shows its message, and order keeps its
                // previous value.
                viewModel.order.value = it.content?.result
                    ?: throw IllegalArgumentException("获取订单详情失败")
            }, {
                showErrorMessage(it.message)
            })
    }
}
