/*
 * Loads stock locations, a purchase price and in-department stock for one allocation line through
 * PdaApi, and edits the product lines held in the edit view model's detailItem. Each loader builds
 * a parameter map, runs the request on the io scheduler and delivers the result on the main thread
 * into a LiveData of editViewModel. The setters change every entry of detailItem.detailList in
 * place and then post the same object, so observers refresh. The view model's codes and detailItem
 * must be filled before these calls, because each method reads them at call time.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import android.text.TextUtils
import app.pda.api.ApiUrls
import app.pda.api.PdaApi
import com.google.gson.Gson
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.net.bean.AppBean4ContentResult
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel
import com.daldenia.app.pda.model.PdaAllocateProduct
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo
import com.daldenia.app.pda.model.PdaLocationInfo
import com.daldenia.app.pda.model.PdaProductSpecification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import app.pda.price.PdaPriceHelper
import app.api2.RedeployApiUrls

/**
 * Keeps no data of its own beyond the API service: everything read or written lives in the
 * editViewModel passed to the constructor.
 */
class PdaAllocateProductRequest(
    private val editViewModel: PdaAllocateProductEditViewModel
) : JetpackBaseViewModel() {

    private val pdaApi = ServiceFactory.createService(PdaApi::class.java)

    @SuppressLint("CheckResult")
    fun loadOutLocations() {
        // Only an outDeptType of exactly "2" loads out-department locations. Any other value, null
        // included, returns with no request and leaves locationList as it was.
        if (editViewModel.outDeptType.value != "2") {
            return
        }
        val data = HashMap<String, Any?>()
        data["_platform_num"] = AppConfigManager.getInstance().getPlatformNum()
        data["dept_code"] = editViewModel.deptCode.value
        data["goods_code"] = editViewModel.goodsCode.value
        data["billDirection"] = editViewModel.billDirection.value
        pdaApi.queryLocations(
            ApiUrls.storeListUrl,
            data
        )
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AppBean4ContentResult<List<PdaLocationInfo>>> {
                override fun accept(result: AppBean4ContentResult<List<PdaLocationInfo>>) {
                    editViewModel.locationList.postValue(result.content.result)

                    // preselect the location with the largest stock when none is chosen yet
                    val maxItem = result.content.result.maxByOrNull { it.amount }
                    // An existing choice (the line's location_code) is never overridden. An empty
                    // result gives a null maxItem, so nothing is selected.
                    if (editViewModel.detailItem.value?.detailList?.firstOrNull()?.location_code.isNullOrEmpty() && maxItem != null) {
                        setLocation(maxItem)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    showErrorMessage(error.message)
                    // On failure an empty list is posted so stale locations from an earlier load
                    // are cleared.
                    editViewModel.locationList.postValue(arrayListOf())
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadInLocations() {
        // Same request as loadInLocations' out-department twin but keyed by inDeptCode, with no
        // outDeptType guard and no preselection; results go to locationList4InDept.
        val data = HashMap<String, Any?>()
        data["_platform_num"] = AppConfigManager.getInstance().getPlatformNum()
        data["dept_code"] = editViewModel.inDeptCode.value
        data["goods_code"] = editViewModel.goodsCode.value
        data["billDirection"] = editViewModel.billDirection.value
        pdaApi.queryLocations(
            ApiUrls.storeListUrl,
            data
        )
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AppBean4ContentResult<List<PdaLocationInfo>>> {
                override fun accept(result: AppBean4ContentResult<List<PdaLocationInfo>>) {
                    editViewModel.locationList4InDept.postValue(result.content.result)
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    showErrorMessage(error.message)
                    editViewModel.locationList4InDept.postValue(arrayListOf())
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadPurchasePrice() {
        // A null enableEdit counts as not editable, so the price is fetched only when it is
        // exactly true.
        if (editViewModel.enableEdit.value != true) {
            return
        }
        // A null detailItem or position becomes -1 and goes on to the request; any other position
        // returns without fetching.
        val position = editViewModel.detailItem.value?.position ?: -1
        if (position != -1) {
            return
        }
        val data = HashMap<String, Any?>()
        data["_platform_num"] = AppConfigManager.getInstance().getPlatformNum()

        val param = HashMap<String, Any?>()
        param["outDeptCode"] = editViewModel.deptCode.value
        param["inDeptCode"] = editViewModel.inDeptCode.value
        val codes = arrayListOf<String>()
        // A missing goods code is sent as an empty string, so the list always holds exactly one
        // entry.
        codes.add(editViewModel.goodsCode.value ?: "")
        param["goodsCodeList"] = codes
        data["param"] = param
        pdaApi.queryProductSpecifications(
            ApiUrls.goodsPriceBatchForAllotUrl,
            data
        )
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Consumer<AppBean4ContentResult<List<PdaProductSpecification>>> {
                override fun accept(result: AppBean4ContentResult<List<PdaProductSpecification>>) {
                    // Only the first returned specification is used; its purchPrice is passed as
                    // text and oldPrice as it stands.
                    result.content.result[0]?.let {
                        applyPurchasePrice(it.purchPrice.toString(), it.oldPrice)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    // On failure the line prices are left unchanged.
                    showErrorMessage(error.message)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadGoodsInfoInDept() {
        // Unlike the location loaders, the platform number goes inside the nested param map here,
        // and the request uses the stock list URL.
        val data = HashMap<String, Any?>()
        val param = HashMap<String, Any?>()
        param["_platform_num"] = AppConfigManager.getInstance().getPlatformNum()
        param["deptCode"] = editViewModel.inDeptCode.value
        param["goodsCodeList"] = arrayListOf<String>()
        val goodsCodeList = arrayListOf<String>()
        goodsCodeList.add(editViewModel.goodsCode.value ?: "")
        param["goodsCodeList"] = goodsCodeList

        data["param"] = param
        pdaApi.queryStoreLocations(
            RedeployApiUrls.stocksListUrl,
            data
        )
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AppBean4ContentResult<List<PdaLocationInfo>>> {
                override fun accept(result: AppBean4ContentResult<List<PdaLocationInfo>>) {
                    editViewModel.goodsInfo4InDept.postValue(result.content.result)
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    showErrorMessage(error.message)
                    editViewModel.goodsInfo4InDept.postValue(arrayListOf())
                }
            })
    }

    /**
     * Writes one price to every line of detailItem. The mask check reads the first line's current
     * price before any line is overwritten, so if that line is masked, every line gets "****",
     * even lines that were not masked. A null oldPrice keeps each line's existing oldPrice.
     */
    fun applyPurchasePrice(purchPrice: String, oldPrice: String? = null) {
        val detailItem = editViewModel.detailItem.value
        detailItem?.let { item ->
            // keep the price hidden if the first product already shows it masked
            val isPriceMasked = PdaPriceHelper.isPriceMasked(item.detailList?.getOrNull(0)?.purchPrice)

            item.detailList?.forEach { product ->
                if (oldPrice != null) {
                    product.oldPrice = oldPrice
                }
                product.purchPrice = if (isPriceMasked) {
                    "****"
                } else {
                    purchPrice
                }
            }
        }
        // Posted even when detailItem is null, which posts null.
        editViewModel.detailItem.postValue(detailItem)
    }

    /**
     * Only changes the lines and posts nothing, so observers see the flag only after a later post
     * of detailItem.
     */
    fun setChangedFlag(isChanged: Boolean) {
        editViewModel.detailItem.value?.detailList?.forEach { item ->
            item.goodsTypeChanged = isChanged
        }
    }

    fun setInRemark(inputRemark: String) {
        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.inRemark = inputRemark
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    /**
     * Replaces all lines with one line per period entry. Each new line is rebuilt from a JSON copy
     * of the first line, or of a new PdaAllocateProduct when there is no detail list, so the
     * copies share no objects.
     */
    fun splitByPeriods(list: List<PdaAllocateProductPeriodInfo>) {
        val detailItem = editViewModel.detailItem.value
        val pdaAllocateProductOrderItem = editViewModel.detailItem.value?.detailList?.get(0) ?: PdaAllocateProduct()
        // serialized copy used as a template for each batch line
        val templateJson = Gson().toJson(pdaAllocateProductOrderItem)
        editViewModel.detailItem.value?.detailList?.let { detailList ->
            detailList.clear()
            list.forEach { item ->
                val newOrderItem = Gson().fromJson<PdaAllocateProduct>(templateJson, PdaAllocateProduct::class.java)
                // For periods with tempAmount 3 and 5, the list ends with two lines of amount 3.0
                // and 5.0; every other field comes from the old first line. An empty period list
                // leaves the detail list empty.
                newOrderItem.amount = item.tempAmount.toDouble()
                newOrderItem.expirateDate = item.expirateDate
                newOrderItem.productDate = item.productDate
                newOrderItem.batchNum = item.batchNum
                newOrderItem.batchGood = 1
                // detailItem and detailList come from the same LiveData value, so adding through
                // detailItem fills the list that was just cleared.
                detailItem?.detailList?.add(newOrderItem)
            }
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    /**
     * For each period, every line whose batch key equals the period key gets its tempAmount as
     * actualAmount. TextUtils.equals treats two null keys as equal. Periods with no match change
     * nothing, and a later period with the same key overwrites an earlier one.
     */
    fun updateBatchActualAmounts(list: List<PdaAllocateProductPeriodInfo>) {
        val detailItem = editViewModel.detailItem.value
        list.forEach {
            detailItem?.detailList?.filter { product ->
                TextUtils.equals(product.makeBatchGoodsKey(), it.makeKey())
            }?.forEach { product ->
                product.actualAmount = it.tempAmount.toDouble()
                product.batchGood = 1
            }
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    fun setRemark(inputRemark: String) {
        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.remark = inputRemark
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    fun setActualAmount(actualAmount: String) {
        if (TextUtils.isEmpty(actualAmount)) {
            return
        }

        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.actualAmount = actualAmount.toIntOrNull()?.toDouble() ?: 0.0
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    fun setAmount(amount: String) {
        if (TextUtils.isEmpty(amount)) {
            return
        }

        // With bill control on, an amount above needProductCount is rejected with a message. A
        // null count compares as 0, so any positive amount fails. Text that is not an integer
        // returns silently through the elvis return. For a count of 10, "12" is rejected and "8"
        // sets every line to 8.0.
        if (editViewModel.erp_isBillControl.value == true) {
            if ((amount.toIntOrNull() ?: return) > (editViewModel.detailItem.value?.needProductCount ?: 0)) {
                showErrorMessage("修改数量不能大于订单数量")
                return
            }
        }

        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.amount = amount.toIntOrNull()?.toDouble() ?: 0.0
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    fun setAsGift(isZenPing: Boolean) {
        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.goodsType = if (isZenPing) 1 else 0
        }
        editViewModel.detailItem.postValue(detailItem)
    }

    /**
     * A null location clears the code and name on every line and sets stockAmount to 0.0.
     */
    fun setLocation(location: PdaLocationInfo?) {
        val detailItem = editViewModel.detailItem.value
        detailItem?.detailList?.forEach { item ->
            item.location_code = location?.locationCode
            item.location_name = location?.locationName
            item.stockAmount = location?.amount ?: 0.00
        }
        editViewModel.detailItem.postValue(detailItem)
    }
}
