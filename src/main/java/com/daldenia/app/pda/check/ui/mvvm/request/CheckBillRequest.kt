/*
 * Wraps the PDA accept-bill network calls for PdaCheckToStoreAddBillViewModel. Each method sends
 * an RxJava request through a PdaApi built by ServiceFactory and writes the outcome into that view
 * model's LiveData (bill, listData, pdaResult, retryLoadBill) instead of returning it.
 * generateBillNumber and loadBill fill bill, and submitBill reads bill.value through
 * buildBillParams, so a bill must exist before submitting. A successful submit raises
 * retryLoadBill.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import network.ServiceFactory
import app.api.pda.PdaApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import app.pda.api.ApiUrls
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import pda.PdaProductHelper
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckBillRequest(viewModel: PdaCheckToStoreAddBillViewModel) : JetpackBaseViewModel() {

    private val viewModel: PdaCheckToStoreAddBillViewModel = viewModel
    private val api: PdaApi = ServiceFactory.create(PdaApi::class.java)

    /**
     * Requests an 8-digit number for code ACCEPTBILL; both subscribing and observing happen on the
     * io scheduler, which is why results leave through postValue rather than setValue.
     */
    @SuppressLint("CheckResult")
    fun generateBillNumber() {
        api.queryBillList(
            ApiUrls.BILL_NUMBER_URL,
            mapOf(
                "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel.platformNum,
                "code" to "ACCEPTBILL",
                "digits" to 8
            )
        ).compose(getTransformerWithLoading(false)).observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it?.content?.result != null && it.content?.result!!.isNotEmpty()) {
                    viewModel.bill.postValue(
                        (viewModel.bill.value ?: PdaBill()).apply {
                            billNumber = it.content?.result
                        }
                    )
                } else {
                    // A missing or empty result is reported as PdaResult code 1 rather than going
                    // through the error consumer.
                    viewModel.pdaResult.postValue(PdaResult(1, "生成订单号失败，请稍后重试"))
                }
            }, {
                showErrorMessage(it.message)
            })
    }

    /**
     * Flattens a possibly null bill into the submit body: a null bill gives empty supplierCode and
     * remark and nulls elsewhere, type carries operateState, and billDirection and directSign are
     * fixed.
     */
    fun buildBillParams(bill: PdaBill?, operateState: String): MutableMap<String, Any?> {
        val supplierCode = bill?.supplierCode ?: ""
        // Taken only from the first detail line; null when the list is null or empty.
        val repairsignid = bill?.newDetailList?.getOrNull(0)?.info?.repairsignid
        val remark = bill?.remark ?: ""
        val params = mutableMapOf<String, Any?>(
            Pair("supplierCode", supplierCode),
            Pair("billNumber", bill?.billNumber),
            Pair("type", operateState),
            Pair("deptCode", bill?.deptCode),
            Pair("contractNumber", bill?.contractNumber),
            Pair("repairsignid", repairsignid),
            Pair("billDirection", 1),
            Pair("directSign", "0"),
            Pair("remark", remark))
        bill?.newDetailList?.let { products ->
            if (products.isNotEmpty()) {
                // The list goes into params before it is filled, so added items show up in the
                // map; a null or empty detail list leaves spuGoodsList out.
                val list = arrayListOf<Any?>()
                params["spuGoodsList"] = list
                // Each detail line becomes one map with amount converted by toLong, and every line
                // repeats the bill-level orderBillNumber.
                products.forEach { item ->
                    list.add(
                        mutableMapOf(
                            "goodsCode" to item.goodsCode,
                            "accAmount" to item.amount.toLong(),
                            "purchPrice" to item.purchPrice,
                            "accGiftAmount" to item.giftAmount,
                            "remark" to item.remark,
                            "locationCode" to item.locationCode,
                            "locationName" to item.locationName,
                            "orderBillNumber" to bill.orderBillNumber,
                            "orderInBillId" to item.insideid,
                            "giftOrderInBillId" to item.giftInsideid
                        )
                    )
                }
            }
        }
        return params
    }

    /**
     * A null billNumber is simply not sent, while _platform_num always is.
     */
    @SuppressLint("CheckResult")
    fun loadBill(billNumber: String?) {
        api.queryBillDetail(
            PdaUrls.ACC_BILL_DETAIL_URL,
            mutableMapOf<String, Any?>().apply {
                if (billNumber != null) {
                    put("billNumber", billNumber)
                }
                put(
                    "_platform_num",
                    AppConfigManager.getInstance().lsLoginInfoModel.platformNum
                )
            }
        ).compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val bill = it?.content?.result
                if (bill != null) {
                    viewModel.bill.postValue(
                        bill.apply {
                            // Gift products are rebuilt before posting, and the same rebuilt list
                            // feeds listData.
                            newDetailList =
                                PdaProductHelper.buildGiftProducts(newDetailList)
                        }
                    )
                    this.viewModel.listData.postValue(ListDataModel(bill.newDetailList, true))
                } else {
                    // RxJava routes an exception thrown in the success consumer to the error
                    // consumer, so a null result ends as an error message plus PdaResult code 1.
                    throw IllegalArgumentException("单据信息获取失败")
                }
            }, {
                showErrorMessage(it.message)
                viewModel.pdaResult.postValue(PdaResult(1, it.message));
            })
    }

    /**
     * operateState "1" selects the save message; any other value selects the audit message.
     */
    @SuppressLint("CheckResult")
    fun submitBill(operateState: String) {
        val params = buildBillParams(viewModel.bill.value, operateState);
        api.submitBill(
            PdaUrls.SAVE_OR_AUDIT_URL, params
        ).compose(getLoadingTransformer()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (operateState == "1") {
                    showErrorMessage("单据保存成功")
                } else {
                    showErrorMessage("单据审核成功")
                }
                // Set after either success so observers can reload the bill; failures only show
                // the message.
                viewModel.retryLoadBill.postValue(true)
            }, {
                showErrorMessage(it.message)
            })
    }

}
