/*
 * Builds and sends the outbound allocation bill's requests: fetching a new bill number, saving the
 * bill, and looking up prices for its goods. Each method reads the current bill from the view
 * model's `bill` LiveData, sends a map of parameters through `pdaApi` with a loading transformer,
 * and reports back through LiveData. `generateBillNumber` writes `billNumber` into that bill,
 * which `saveBill` later sends. `fetchProductSpecs` uses the bill's out and in department codes,
 * so both should be set before it runs. Failures go either to `pdaResult` or to `showError`.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import app.pda.api.ApiUrls
import com.quarinex.common.function.BSInternal
import config.AllocateConfigHolder
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProduct
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.model.PdaResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import urls.PdaAllocateUrl
import util.DateUtil

class AllocateOutDetailRequest(private val viewModel: PdaAllocateOutDetailViewModel): BaseAllocateRequest(
    viewModel
) {
    @SuppressLint("CheckResult")
    fun generateBillNumber() {
        pdaApi.postBill(ApiUrls.getBillNumberUrl, hashMapOf<String, Any?>(
            "_platform_num" to BSInternal.getInstance().lsLoginInfoModel.platformNum,
            "code" to "REDEPLOYOUT",
            "digits" to 8
        )).compose(loadingTransformer(true))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it?.content?.result?.isNotEmpty() == true) {
                    var bill = viewModel.bill.value
                    if (bill == null) {
                        bill = PdaAllocateBill()
                    }
                    bill.billNumber = it.content.result
                    viewModel.bill.postValue(bill)

                } else {
                    // In RxJava this exception thrown from the success callback is sent to the
                    // error callback below, so an empty number becomes PdaResult(1, message).
                    throw IllegalArgumentException("生成拨出单号失败，请稍后重试")
                }
            }, {
                viewModel.pdaResult.postValue(PdaResult(1, it.message))
            })
    }


    @SuppressLint("CheckResult")
    fun saveBill(list: List<PdaAllocateProduct>, operate: Int = 0) {
        val loginInfoModel = BSInternal.getInstance().lsLoginInfoModel
        // A missing bill becomes an empty one, so every bill field below is sent as null.
        var bill = viewModel.bill.value
        if (bill == null) {
            bill = PdaAllocateBill()
        }
        val params = mutableMapOf<String, Any?>(
            "platformNum" to loginInfoModel.platformNum,
            "_platform_num" to loginInfoModel.platformNum,
            "buildManCode" to loginInfoModel.code,
            "buildManName" to loginInfoModel.name,
            "billDirection" to 1,
            "detailList" to list,
            // ### 表单内容
            "id" to bill.id,
            "billYm" to DateUtil.formatBillYm(System.currentTimeMillis()),
            "deptCode" to bill.deptCode,
            "deptName" to bill.deptName,
            "billNumber" to bill.billNumber,
            "inDeptCode" to bill.inDeptCode,
            "inDeptName" to bill.inDeptName,
            "remark" to bill.remark,
        )

        // This reads the view model's bill, not the local fallback, so a missing bill counts as
        // not an update.
        val isUpdate = viewModel.bill.value?.billState == 0

        // 按操作类型设置单据状态字段，非 1、2 时按暂存处理
        when (operate) {
            1 -> {
                params["isSubmit"] = 0
                params["isUpdate"] = 1
                params["billState"] = 1
            }
            2 -> {
                params["isSubmit"] = 0
                params["billState"] = 1
                // Example: operate 2 with a bill whose billState is 0 sends isUpdate 1 and
                // isTempStorage 0. With any other state it sends isUpdate 0 and no isTempStorage.
                if (isUpdate) {
                    params["isUpdate"] = 1
                    params["isTempStorage"] = 0
                } else {
                    params["isUpdate"] = 0
                }
            }
            else -> {
                params["isSubmit"] = 1
                params["billState"] = -1
                params["isTempStorage"] = 1
                // The default branch (operate 0 or any other value) always sends isTempStorage 1
                // and billState -1. Only isUpdate depends on the stored state.
                if (isUpdate) {
                    params["isUpdate"] = 1
                } else {
                    params["isUpdate"] = 0
                }
            }
        }

        var url = PdaAllocateUrl.ALLOCATE_BILL_OUT_SAVE_NEW
        // A bill that has an order bill number is saved through the order endpoint as a single
        // order, with moreOrder set to false.
        if (!bill.orderBillNumber.isNullOrEmpty()){
            params["orderBillNumber"] = bill.orderBillNumber
            params["moreOrder"] = false
            url = PdaAllocateUrl.ALLOCATE_ORDER_BILL_OUT_SAVE_NEW
        }
        pdaApi.saveAllocateBill(
            url = url,
            params = hashMapOf("param" to params)
        ).compose(loadingTransformer(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccessful) {
                    // Only a default-mode save copies the server id onto the bill. Later saves can
                    // then send that id. If the view model holds no bill, its value stays null.
                    if (operate == 0) {
                        if (it.content?.result?.id != null) {
                            viewModel.bill.value = viewModel.bill.value?.apply {
                                id = it.content?.result?.id
                            }
                        }
                    }
                    // Operates 1 and 2 report result code 3, and every other operate reports 2.
                    viewModel.pdaResult.postValue(PdaResult(
                        if (operate in listOf(2, 1)) 3 else 2
                    ))
                } else {
                    throw IllegalArgumentException(it.message)
                }
            }, {
                showError(it.message)
            })

    }

    fun fetchProductSpecs(list: List<PdaAllocateDetailItem>?) {
        val params = hashMapOf<String, Any?>()
        params["_platform_num"] = BSInternal.getInstance().platformNum
        val param = hashMapOf<String, Any?>()
        param["outDeptCode"] = viewModel.bill.value?.deptCode
        param["inDeptCode"] = viewModel.bill.value?.inDeptCode
        // 每个明细取第一个商品的编码
        val goodsCodeList = mutableListOf<String?>()
        // Only items with a non-empty detail list add a code, and only from their first product.
        // That code may itself be null.
        list?.forEach { item ->
            item.detailList?.ifEmpty { null }?.firstOrNull()?.let { product ->
                goodsCodeList.add(product.goodsCode)
            }
        }
        param["goodsCodeList"] = goodsCodeList
        params["param"] = param
        pdaApi.queryProductSpecifications(
            ApiUrls.goodsPriceBatchForAllotUrl,
            params = params
        ).compose(loadingTransformer(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                var hasSpecMapApplied = false
                // An empty result is turned into null, so it is handled like a missing one and
                // nothing is applied.
                val specs: List<PdaProductSpecification>? = it.content.result?.ifEmpty { null }
                if (specs != null) {
                    for (spec in specs) {
                        // Every returned spec is checked against every item, so one spec can
                        // update several items that share a goods code.
                        list?.forEach { item ->
                            if (spec.goodsCode == item.getGoodsCode()) {
                                item.detailList?.forEach { productItem ->
                                    productItem.oldPrice = spec.oldPrice
                                    // The purchase price is shown only when the config flag allows
                                    // it. Otherwise it is masked as "****", while the old price is
                                    // always copied.
                                    productItem.purchPrice =
                                        if (AllocateConfigHolder.config.get().params.isMonkeyLook)
                                            spec.purchPrice else "****"
                                }
                                hasSpecMapApplied = true
                            }
                        }
                    }
                }
                // The list is refreshed only if at least one spec matched an item.
                if (hasSpecMapApplied) {
                    viewModel.notifyCurrentListChanged.postValue(true)
                }
            }, {
                showError(it.message)
            })
    }
}
