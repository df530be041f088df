/*
 * Runs the network calls behind a bill screen and writes every result or failure back into fields
 * of the PdaCheckRefundAddBillViewModel it is given. loadBill fetches a bill and publishes it with
 * its detail rows, generateBillNumber fills a bill number, and saveOrAuditBill submits whatever
 * viewModel.bill holds at call time. loadSpecification runs a product lookup through a chain of
 * mappers: pick the first product, optionally attach a storage location, then attach a price. Any
 * mapper in that chain can throw, which skips the remaining steps and lands in the error callback.
 * All four subscriptions switch to the main thread before their callbacks, so view model fields
 * are only assigned there.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import network.ServiceFactory
import app.api.pda.PdaApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import app.pda.api.ApiUrls
import app.pda.util.PdaUtils
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.net.bean.AppBean4ContentResult
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckRefundAddBillViewModel
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaBillDetailResult
import com.daldenia.app.pda.model.PdaGoodsPrice
import com.daldenia.app.pda.model.PdaLocationInfo
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.model.PdaProductSpecificationContent
import com.daldenia.app.pda.model.PdaResult
import com.daldenia.app.pda.ui.mvvm.request.PdaProductRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import pda.PdaProductHelper
import java.util.LinkedHashMap

class BillRequest(private val viewModel: PdaCheckRefundAddBillViewModel) : JetpackBaseViewModel() {

    /**
     * Created once per instance and shared by every call below.
     */
    private val api = ServiceFactory.createService(PdaApi::class.java)

    /**
     * 查询单据详情
     */
    @SuppressLint("CheckResult")
    fun loadBill(billNumber: String?) {
        // A billNumber of null is left out of the query instead of being sent as an empty value.
        val queryParams = LinkedHashMap<String, Any>()
        if (billNumber != null) {
            queryParams["billNumber"] = billNumber
        }
        queryParams["_platform_num"] = AppConfigManager.getInstance().lsLoginInfoModel.platformNum
        // Mapping runs on the io scheduler, so BillDetailMapper throwing on an empty result
        // reaches the error callback below rather than the success one.
        api.queryBillDetail(PdaUrls.accBillDetailNewUrl, queryParams)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(BillDetailMapper.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.bill.value = it
                // newDetailList here already includes the gift rows that BillDetailMapper built,
                // and it may be null.
                viewModel.listData.value = ListDataModel(it?.newDetailList)
            }, {
                showErrorMessage(it.message)
                // Code 1 with the error text tells observers of pdaResult that the load failed.
                viewModel.pdaResult.value = PdaResult<Any>(1, it.message)
            })
    }

    /**
     * 查询规格
     */
    @SuppressLint("CheckResult")
    fun loadSpecification(request: PdaProductRequest, searchStr: String?, bill: PdaBill?) {
        // queryGoods is raised only for a contract manager whose bill already has detail rows, and
        // both callbacks below clear it again.
        if (viewModel.permission?.isContractManager() == true && bill?.newDetailList?.isNotEmpty() == true) {
            viewModel.queryGoods = true
        }
        // The same condition decides whether the bill's contract number is passed to the lookup;
        // otherwise null is sent.
        request.queryProductDetail(1, searchStr,
            bill?.supplierCode, bill?.deptCode,
            -2,
            if (viewModel.permission?.isContractManager() == true && bill?.newDetailList?.isNotEmpty() == true) bill?.contractNumber else null)
            .subscribeOn(Schedulers.io())
            .map(SpecificationMapper.instance)
            .flatMap(SpecificationLocationMapper(bill, request))
            .flatMap(SpecificationPriceMapper(bill, request))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.queryGoods = false
                // The same specification object, now carrying location and price fields.
                viewModel.specification.value = it
            }, {
                viewModel.queryGoods = false
                showErrorMessage(it.message)
                // Vibration happens only on a PDA device, after the message is shown.
                if (PdaUtils.isPdaDev()) {
                    PdaUtils.vibrate()
                }
                // Publishing null clears any earlier specification, so observers can react to the
                // failure.
                viewModel.specification.value = null
            })
    }

    /**
     * 生成单据号
     */
    @SuppressLint("CheckResult")
    fun generateBillNumber() {
        api.queryBillList(ApiUrls.billNumberUrl, mapOf(
            "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel.platformNum,
            "code" to "ACCEPTBILL",
            "digits" to 8)!!)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null content, a null result or an empty string all count as failure.
                if (it?.content != null && it.content.result?.isNotEmpty() == true) {
                    // If no bill exists yet, a fresh PdaBill is created. Reassigning value
                    // notifies observers even when the same instance was only mutated.
                    viewModel.bill.value = (viewModel.bill.value ?: PdaBill()).apply {
                        billNumber = it.content.result
                    }
                } else {
                    // Posts failure code 1 with a retry message.
                    viewModel.pdaResult.value = PdaResult<Any>(1, "生成订单号失败，请稍后重试")
                }
            }, {
                // Unlike loadBill, a network error here only shows the message and leaves
                // pdaResult untouched.
                showErrorMessage(it.message)
            })
    }

    /**
     * 保存、审核单据
     */
    @SuppressLint("CheckResult")
    fun saveOrAuditBill(billDirection: Int, operateState: String) {
        // With no bill loaded, the params still build, carrying nulls or empty strings.
        val params = buildBillParams(billDirection, viewModel.bill.value, operateState)
        api.submitBill(PdaUrls.saveOrAuditNewUrl, params)
            .compose(getLoadingTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The toast text is chosen only for states "1" (save) and "2" (audit). Any other
                // state shows no message but is still published.
                if (operateState == "1") {
                    showErrorMessage("单据保存成功")
                } else if (operateState == "2") {
                    showErrorMessage("单据审核成功")
                }
                // Publishing operateState tells observers which action finished. The error path
                // publishes null instead.
                viewModel.saveOrAuditResult.value = operateState
            }, {
                showErrorMessage(it.message)
                viewModel.saveOrAuditResult.value = null
            })
    }

    /**
     * 构建保存、审核单据参数
     */
    private fun buildBillParams(billDirection: Int, bill: PdaBill?, operateState: String?): Map<String, Any?> {
        // supplierCode and remark fall back to "", while the other bill fields may go out as null.
        // repairsignid is read from the first detail row only.
        return mapOf("supplierCode" to (bill?.supplierCode ?: ""),
            "billNumber" to bill?.billNumber,
            "type" to operateState,
            "deptCode" to bill?.deptCode,
            "contractNumber" to bill?.contractNumber,
            "repairsignid" to bill?.newDetailList?.getOrNull(0)?.info?.repairsignid,
            "billDirection" to billDirection,
            "directSign" to "0",
            "remark" to (bill?.remark ?: ""),
            "spuGoodsList" to bill?.newDetailList?.map {
                mapOf(
                    "goodsCode" to it.goodsCode,
                    "accAmount" to it.amount.toLong(),
                    "purchPrice" to it.purchPrice,
                    "accGiftAmount" to it.giftAmount,
                    "remark" to it.remark,
                    "locationCode" to it.locationCode,
                    "locationName" to it.locationName,
                    "orderBillNumber" to bill.orderBillNumber,
                    "orderInBillId" to it.insideid,
                    "giftOrderInBillId" to it.giftInsideid,
                    "oldPrice" to it.oldPrice,
                    "strcirculationmodecode" to it.strcirculationmodecode,
                    "strworkstatecode" to it.strworkstatecode
                )
            })
    }

    /**
     * 单据信息数据映射，结果为空时抛出异常
     */
    class BillDetailMapper private constructor(): Function<BaseAppEntity<PdaBillDetailResult>, PdaBill?> {

        /**
         * Throwing here turns a missing result into an error event on the stream. Otherwise the
         * result's detail list is rebuilt through PdaProductHelper.buildGiftProducts before it is
         * returned.
         */
        override fun apply(it: BaseAppEntity<PdaBillDetailResult>): PdaBill? {
            if (it?.content?.result == null) {
                throw IllegalArgumentException("单据信息获取失败")
            } else {
                return it.content?.result?.apply {
                    newDetailList = PdaProductHelper.buildGiftProducts(newDetailList)
                }
            }
        }

        companion object {
            /**
             * Holds no state, so one shared instance serves every call.
             */
            val instance = BillDetailMapper()
        }
    }

    /**
     * 规格信息数据映射，取第一条结果并校验
     */
    class SpecificationMapper private constructor(): Function<PdaProductSpecificationContent, PdaProductSpecification> {

        override fun apply(it: PdaProductSpecificationContent): PdaProductSpecification {
            // A null or empty data list aborts the chain with a "product not found" message.
            val data = it.result?.data
            if (data.isNullOrEmpty()) {
                throw IllegalArgumentException("没有找到该商品的信息，请稍后重试")
            }
            // Only the first entry is used; any others are ignored.
            val specification = data[0]
            // flag 0 passes unless isBatchGood() returns 1, in which case batch-tracked goods are
            // rejected. Any other flag throws with the server's message, or "" when that message
            // is null.
            if (specification?.flag == 0) {
                if (specification?.isBatchGood() == 1) {
                    throw IllegalArgumentException("该商品为效期商品")
                } else {
                    return specification
                }
            } else {
                throw IllegalArgumentException(specification?.message ?: "")
            }
        }

        companion object {
            val instance = SpecificationMapper()
        }
    }

    /**
     * 规格储位信息数据映射，配送单据时查询商品储位
     */
    class SpecificationLocationMapper(private val bill: PdaBill?, private val request: PdaProductRequest): Function<PdaProductSpecification, ObservableSource<out PdaProductSpecification>> {

        override fun apply(specification: PdaProductSpecification): ObservableSource<out PdaProductSpecification> {
            // Non-delivery bills pass the specification through unchanged via Observable.just,
            // with no extra request.
            return if (bill?.isDelivery() == true) {
                request.queryStoreList(-1, bill?.deptCode, specification.goodsCode)
                    .map(LocationMapper(specification))
            } else {
                Observable.just(specification)
            }
        }

        class LocationMapper(private val specification: PdaProductSpecification): Function<AppBean4ContentResult.Content<List<PdaLocationInfo>>, PdaProductSpecification> {

            override fun apply(locationList: AppBean4ContentResult.Content<List<PdaLocationInfo>>): PdaProductSpecification {
                // Only the first location is used. A null or empty list throws and stops the price
                // lookup from running.
                val locationInfo = locationList.result?.getOrNull(0)
                if (locationInfo == null) {
                    throw IllegalArgumentException("没有查询到商品的储位，请稍后重试")
                } else {
                    // Mutates the incoming specification in place and returns that same object.
                    specification.apply {
                        locationCode = locationInfo.locationCode
                        locationName = locationInfo.locationName
                        locationState = locationInfo.locationState
                    }
                    return specification
                }
            }
        }
    }

    /**
     * 规格价格信息数据映射，取第一条价格结果
     */
    class SpecificationPriceMapper(private val bill: PdaBill?, private val request: PdaProductRequest): Function<PdaProductSpecification, ObservableSource<out PdaProductSpecification>> {

        override fun apply(specification: PdaProductSpecification): ObservableSource<out PdaProductSpecification> {
            // Missing codes are sent as "". is_tune_order and billType are fixed, and oldPrice
            // comes from the specification.
            val params: MutableMap<String, Any> = mutableMapOf(
                "dept_code" to (bill?.deptCode ?: ""),
                "supp_code" to (bill?.supplierCode ?: ""),
                "goods_code" to (specification.goodsCode ?: ""),
                "is_tune_order" to 0,
                "billType" to "-1",
                "oldPrice" to (specification.oldPrice ?: ""),
            )
            // Asks for a single-element list of price queries and maps the reply back onto this
            // specification.
            return request.queryGoodsPrice(arrayListOf(params)).map(PriceMapper(specification))
        }

        class PriceMapper(private val specification: PdaProductSpecification): Function<List<PdaGoodsPrice>, PdaProductSpecification> {

            override fun apply(it: List<PdaGoodsPrice>): PdaProductSpecification {
                // Only the first price entry is used, and an empty reply throws. The returned
                // oldPrice overwrites the one sent in the request.
                val priceInfo = it?.getOrNull(0)
                if (priceInfo == null) {
                    throw IllegalArgumentException("获取价格异常，请稍后重试")
                } else {
                    specification.apply {
                        purchPrice = priceInfo.purchPrice
                        oldPrice = priceInfo.oldPrice
                    }
                    return specification
                }
            }
        }
    }
}
