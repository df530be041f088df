/*
 * Sends this PDA app's goods, price, storage-location and department queries through PdaApi and
 * delivers the results to LiveData on a shared PdaCommonViewModel. queryProductDetail,
 * queryGoodsPrice and queryStoreList return Observables that apply the loading transformer and
 * unwrap the response envelope with the private mapper objects; the caller subscribes. The other
 * methods subscribe themselves on the io scheduler, observe on the main thread, and post to the
 * view model or show an error. Every request body carries "_platform_num" read from
 * AppConfigManager. querySpecificationList and loadSpecPrice set viewModel.queryGoods to true
 * before their request and back to false in both callbacks.
 */
package com.daldenia.app.pda.ui.mvvm.request

import android.annotation.SuppressLint
import android.text.TextUtils

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseAppEntity
import com.quarinex.common.model.BaseDataEntity6
import com.quarinex.common.net.bean.AppBean4ContentResult
import com.quarinex.common.utils.mutableMapOfPairs
import com.daldenia.app.pda.model.PdaGoodsPrice
import com.daldenia.app.pda.model.PdaLocationInfo
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.model.PdaProductSpecificationContent
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaCommonViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.ServiceFactory
import app.pda.api.ApiUrls
import app.pda.api.PdaApi
import app.pda.util.PdaUtils
import bean.SpecificationLocationInfo

/**
 * Holds the target view model for every result, so all posted values go to that one
 * PdaCommonViewModel instance.
 */
class PdaProductRequest(private val viewModel: PdaCommonViewModel) : JetpackBaseViewModel() {
    /**
     * One PdaApi service, built when the request object is created and shared by every query
     * below.
     */
    private val api = ServiceFactory.createService(PdaApi::class.java)


    /**
     * Fetches the latest purchase price for the specification.
     */
    @SuppressLint("CheckResult")
    fun refreshSpecPrice(sepcification: PdaProductSpecification, deptCode: String?, supplierCode: String?) {
        // The login info may be null here, so the platform number falls back to an empty string in
        // the request body.
        val lsLoginInfoModel = AppConfigManager.getInstance().lsLoginInfoModel
        val platform_num = lsLoginInfoModel?.platformNum

        // Prices one goods item: the list holds a single entry whose filePurchPrice is the current
        // purchPrice, or "0.0" when none is set.
        api.queryGoodsPriceDetail(
            ApiUrls.goodsPriceBatchNewUrl,
            mapOf(
                "businessType" to 1,
                "deptCode" to deptCode.orEmpty(),
                "supplierCode" to supplierCode.orEmpty(),
                "_platform_num" to (platform_num ?: ""),
                "list" to arrayListOf(
                    mapOf(
                        "goodsCode" to sepcification.goodsCode.orEmpty(),
                        "filePurchPrice" to (sepcification.purchPrice ?: "0.0")
                    )
                )
            )
        ).compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { specificationDtoContent ->
                    if (specificationDtoContent.content?.result?.goodsPriceDtoList.isNullOrEmpty()) {
                        // Throwing inside onNext makes RxJava send the error to the error consumer
                        // below, which posts the specification unchanged. Observers therefore
                        // always get a post, with or without a refreshed price.
                        throw IllegalArgumentException("")
                    }
                    // Only the first returned price is used; it overwrites both purchPrice and
                    // oldPrice on the caller's object in place.
                    specificationDtoContent.content?.result?.goodsPriceDtoList?.getOrNull(0)?.let {
                        sepcification.purchPrice = it.purchPrice
                        sepcification.oldPrice = it.oldPrice
                    }
                    viewModel.specification.postValue(sepcification)
                },
                { e ->
                    viewModel.specification.postValue(sepcification)
                }
            )


    }

    /**
     * Queries product details page by page.
     * Bill types -2 and 2 use the new goods info endpoint.
     */
    fun queryProductDetail(
        startIndex: Int,
        searchStr: String?,
        provider: String?,
        deptCode: String?,
        billType: Int,
        contractNumber: String? = null
    ): Observable<PdaProductSpecificationContent> {
        val lsLoginInfoModel = AppConfigManager.getInstance().lsLoginInfoModel

        // limit is fixed at 10 and startIndex comes from the caller, so paging advances by
        // whatever index the caller passes. contractNumber may be null and is still sent as a key.
        val requestParam = mutableMapOfPairs<Any?>(
            "_platform_num" to lsLoginInfoModel.platformNum,
            "platformNum" to lsLoginInfoModel.platformNum,
            "mobile" to lsLoginInfoModel.mobile,
            "billType" to billType,
            "contractNumber" to contractNumber,
            "limit" to 10,
            "startIndex" to startIndex
        )

        // The optional filters are added only when non-empty, so the server sees no key at all
        // rather than an empty string.
        if (!provider.isNullOrEmpty()) {
            requestParam["supplierCode"] = provider
        }
        if (!deptCode.isNullOrEmpty()) {
            requestParam["deptCode"] = deptCode
        }
        if (!searchStr.isNullOrEmpty()) {
            requestParam["searchWord"] = searchStr
        }

        // For example, billType 2 or -2 selects goodInfoListNewUrl, while 1 or 0 selects
        // goodInfoListUrl.
        val specUrl =
            if (listOf(-2, 2).contains(billType)) ApiUrls.goodInfoListNewUrl else ApiUrls.goodInfoListUrl

        // Nothing is subscribed here; the request runs only when the caller subscribes, as
        // querySpecificationList does.
        return api.queryProductSpecification(specUrl, requestParam)
            .compose(getTransformerWithLoading(true)).map(ProductSpecContentMapper)
    }

    /**
     * Queries the prices of the given goods.
     */
    @SuppressLint("CheckResult")
    fun queryGoodsPrice(params: ArrayList<Map<String, Any>>): Observable<List<PdaGoodsPrice>> {
        val priceUrl = ApiUrls.goodsPriceUrl
        val lsLoginInfoModel = AppConfigManager.getInstance().lsLoginInfoModel
        // A missing login model or platform number becomes an empty string instead of a null value
        // in the body.
        val platformNum = lsLoginInfoModel?.platformNum ?: ""
        // params is sent as-is under "goodsList"; each map is one goods item, as built in
        // loadSpecPrice.
        return api.queryGoodsPrices(priceUrl, mapOf("_platform_num" to platformNum, "goodsList" to params))
            .compose(getTransformerWithLoading(true))
            .map(GoodsPriceListMapper)
    }

    /**
     * Queries the storage locations of a goods item.
     */
    fun queryStoreList(
        direction: Int,
        deptCode: String? = null,
        goodsCode: String? = null,
    ): Observable<AppBean4ContentResult.Content<List<PdaLocationInfo>>> {
        // deptCode and goodsCode may be null, and the keys are still put into the map with null
        // values.
        val requestParam = HashMap<String, Any?>()
        val appConfigManager = AppConfigManager.getInstance()
        requestParam["_platform_num"] = appConfigManager.platformNum
        requestParam["dept_code"] = deptCode
        requestParam["goods_code"] = goodsCode
        requestParam["billDirection"] = direction
        // billDirection is passed through unchanged from the direction argument.
        return api.queryLocations(ApiUrls.storeListUrl, requestParam).compose(getTransformerWithLoading(true))
            .map(LocationContentMapper)

    }

    /**
     * Queries the purchase price for an allocation between departments.
     */
    @SuppressLint("CheckResult")
    fun queryPurchPrice(
        outDeptCode: String? = null,
        inDeptCode: String? = null,
        specification: PdaProductSpecification? = null,
        message: String? = null
    ) {
        // The body nests the department codes and a goodsCodeList under "param", with the platform
        // number at the top level.
        val requestParam = HashMap<String, Any?>()
        val appConfigManager = AppConfigManager.getInstance()
        requestParam["_platform_num"] = appConfigManager.platformNum

        val param = HashMap<String, Any?>()
        param["outDeptCode"] = outDeptCode
        param["inDeptCode"] = inDeptCode

        val list = ArrayList<String>()
        // Without a specification, the list still holds one entry: the empty string.
        val skuCode = specification?.goodsCode ?: ""
        list.add(skuCode)
        param["goodsCodeList"] = list
        requestParam["param"] = param

        api.queryProductSpecifications(ApiUrls.goodsPriceBatchForAllotUrl, requestParam)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first result is read. A missing purchPrice falls back to "0.0", while
                // oldPrice is copied even when null.
                val result = it.content.result
                val first = result?.getOrNull(0)
                if (first != null) {
                    specification?.purchPrice = first.purchPrice ?: "0.0"
                    specification?.oldPrice = first.oldPrice
                }
                // The specification is posted even when the server returned no rows, in which case
                // it keeps its earlier prices.
                viewModel.purchPriceSpecification.postValue(specification)
            }, { e ->
                showErrorMessage(message)
            })
    }

    /**
     * Queries the department list, optionally filtered by code or name.
     */
    @SuppressLint("CheckResult")
    fun queryDepartmentList(
        searchStr: String? = null,
        allocateScene: Int? = 1,
        departmentScene: Int? = 2,
        filterList: List<String>? = null,
        isShowToast: Boolean = true
    ) {
        val lsLoginInfoModel = AppConfigManager.getInstance().lsLoginInfoModel
        // Both flags default to true and stay true when allocateScene or departmentScene is null
        // or outside 1 to 3.
        val deptData = hashMapOf<String, Any?>(
            "_platform_num" to lsLoginInfoModel.platformNum,
            "mobile" to lsLoginInfoModel.mobile,
            "getAll" to true,
            "allStore" to true
        )
        // allocateScene and departmentScene together decide the getAll / allStore flags
        when (allocateScene) {
            1 -> {
                // For example, allocateScene 1 with departmentScene 2 sends getAll false and
                // allStore false, while allocateScene 2 with departmentScene 2 sends getAll true
                // and allStore false.
                when (departmentScene) {
                    1 -> {
                        deptData["getAll"] = false
                        deptData["allStore"] = true
                    }
                    2 -> {
                        deptData["getAll"] = false
                        deptData["allStore"] = false
                    }
                    3 -> {
                        deptData["getAll"] = true
                        deptData["allStore"] = true
                    }
                }
            }
            2 -> {
                when (departmentScene) {
                    1 -> {
                        deptData["getAll"] = true
                        deptData["allStore"] = true
                    }
                    2 -> {
                        deptData["getAll"] = true
                        deptData["allStore"] = false
                    }
                    3 -> {
                        deptData["getAll"] = false
                        deptData["allStore"] = true
                    }
                }
            }
        }
        // isShowToast is passed to the loading transformer and also decides whether the error
        // branch does anything.
        api.queryDepartments(ApiUrls.useInfoWithDeptUrl, deptData).compose(getTransformerWithLoading(isShowToast))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // An empty department list throws so the error branch runs. The server message is
                // used when present, otherwise the fixed text.
                if (it.content?.result?.deptList.isNullOrEmpty()) {
                    throw IllegalArgumentException(it.message ?: "\u6570\u636e\u4e3a\u7a7a")
                }
                // Keeps a department when the search text is empty or contained in its code or
                // name, and its code is not in filterList. With searchStr "01" and filterList
                // ["A01"], department A01 is dropped even though it matches.
                viewModel.departmentList.postValue(it.content?.result?.deptList?.filter { data ->
                    (TextUtils.isEmpty(searchStr) || data.deptCode?.contains(searchStr!!) == true || data.deptName?.contains(
                        searchStr!!
                    ) == true) && filterList?.contains(data.deptCode) != true
                })
            }, { e ->
                if (isShowToast) {
                    // Only with isShowToast does a failure show a message and clear the list;
                    // otherwise observers get nothing. setValue is safe because errors arrive on
                    // the main thread.
                    showErrorMessage(e.message)
                    viewModel.departmentList.value = ArrayList()
                }
            })
    }

    /**
     * Queries goods and posts the found specifications.
     */
    @SuppressLint("CheckResult")
    fun querySpecificationList(
        page: Int,
        searchStr: String?,
        provider: String?,
        deptCode: String?,
        isList: Boolean = true,
        billType: Int,
        contractNumber: String? = null
    ) {
        // Set before the request so observers can tell a goods lookup is in flight; both callbacks
        // reset it.
        viewModel.queryGoods = true

        // page is passed straight through as startIndex to queryProductDetail.
        queryProductDetail(page, searchStr, provider, deptCode, billType, contractNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ content ->
                viewModel.queryGoods = false
                val result = content.result
                val dataList = result?.data
                // An empty page is treated as an error, so the error branch shows the fixed
                // message and posts null.
                if (dataList.isNullOrEmpty()) {
                    throw IllegalArgumentException("\u6ca1\u6709\u627e\u5230\u8be5\u5546\u54c1\u7684\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                }
                // Only the first item's flag is checked. Any nonzero flag rejects the whole page
                // with that item's server message.
                if (dataList[0]?.flag != 0) {
                    throw IllegalArgumentException(dataList[0]?.message ?: "")
                }
                viewModel.specificationList.postValue(dataList)
            }, { e ->
                viewModel.queryGoods = false
                showErrorMessage(e.message)
                // On a PDA device, a failed single-item lookup vibrates in addition to the
                // message.
                if (PdaUtils.instance.isPdaDev()) {
                    if (!isList == true) {
                        PdaUtils.instance.vibrate()
                    }
                }
                // null is posted so observers can tell a failed query from an empty one.
                viewModel.specificationList.postValue(null)
            })
    }

    /**
     * Loads the price of the specification.
     */
    @SuppressLint("CheckResult")
    fun loadSpecPrice(
        billDirection: Int, supplierCode: String?, deptCode: String?, specification: PdaProductSpecification?
    ) {
        // Marks the price lookup in flight until either callback resets queryGoods.
        viewModel.queryGoods = true
        // Prices one goods item: billDirection is sent as a string, and the current oldPrice is
        // included, or "" when absent.
        queryGoodsPrice(arrayListOf(mapOf(
            "dept_code" to deptCode.orEmpty(),
            "supp_code" to supplierCode.orEmpty(),
            "goods_code" to (specification?.goodsCode ?: ""),
            "is_tune_order" to 0,
            "billType" to billDirection.toString(),
            "oldPrice" to (specification?.oldPrice ?: ""),
        ))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.queryGoods = false
                // An empty price list throws, so the error branch shows the fixed message and sets
                // the specification to null.
                val goodsPrice = it.getOrNull(0)
                if (goodsPrice == null) {
                    throw IllegalArgumentException("\u83b7\u53d6\u4ef7\u683c\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                }
                // Both prices are written onto the caller's object, which is then set as the
                // LiveData value on the main thread.
                specification?.purchPrice = goodsPrice.purchPrice
                specification?.oldPrice = goodsPrice.oldPrice
                viewModel.specification.value = specification
            }, { e ->
                viewModel.queryGoods = false
                showErrorMessage(e.message)
                viewModel.specification.value = null
            })
    }

    /**
     * Loads storage locations for a goods code, taken from the specification when present and
     * otherwise from goodsCode. It posts them together with the specification as a
     * SpecificationLocationInfo; on failure it shows the caller's message, or the exception text
     * when that is null.
     */
    @SuppressLint("CheckResult")
    fun loadSpecLocationInfo(
        direction: Int,
        specification: PdaProductSpecification? = null,
        deptCode: String? = null,
        message: String? = null,
        goodsCode: String? = null
    ) {
        val skuCode = specification?.goodsCode ?: goodsCode
        queryStoreList(direction, deptCode, skuCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.specificationLocationInfo.postValue(
                    SpecificationLocationInfo(
                        specification, it.result
                    )
                )
            }, { e ->
                showErrorMessage(message ?: e.message)
            })
    }

    /**
     * Unwraps a BaseAppEntity by returning its content, so queryProductDetail's subscribers
     * receive the content object directly.
     */
    private object ProductSpecContentMapper :
        io.reactivex.functions.Function<BaseAppEntity<PdaProductSpecificationContent>, PdaProductSpecificationContent> {
        override fun apply(it: BaseAppEntity<PdaProductSpecificationContent>): PdaProductSpecificationContent {
            return it.content
        }
    }

    /**
     * Returns the data list from a BaseDataEntity6, which becomes the value emitted by
     * queryGoodsPrice.
     */
    private object GoodsPriceListMapper :
        io.reactivex.functions.Function<BaseDataEntity6<List<PdaGoodsPrice>>, List<PdaGoodsPrice>> {
        override fun apply(it: BaseDataEntity6<List<PdaGoodsPrice>>): List<PdaGoodsPrice> {
            return it.data
        }
    }

    /**
     * Returns the content of an AppBean4ContentResult, so queryStoreList subscribers read the
     * location list from its result.
     */
    private object LocationContentMapper :
        io.reactivex.functions.Function<AppBean4ContentResult<List<PdaLocationInfo>>, AppBean4ContentResult.Content<List<PdaLocationInfo>>> {
        override fun apply(it: AppBean4ContentResult<List<PdaLocationInfo>>): AppBean4ContentResult.Content<List<PdaLocationInfo>> {
            return it.content
        }
    }

}
