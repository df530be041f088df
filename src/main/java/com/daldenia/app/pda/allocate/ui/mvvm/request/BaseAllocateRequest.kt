package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import app.api2.RedeployApiUrls
import app.pda.api.AllocateApi
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.basic.network.bean.ExBaseEntity
import com.quarinex.common.function.AppConfigManager
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDetailBaseViewModel
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProduct
import com.daldenia.app.pda.model.PdaStashBill
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

/**
 * Requests shared by the allocate detail screens (拨出单 / 拨入验收): loading a bill by its number
 * or from the stash into the view model's bill and item list, and the API the subclasses submit
 * through.
 */
open class BaseAllocateRequest(private val baseViewModel: PdaAllocateDetailBaseViewModel) : JetpackBaseViewModel() {

    val pdaApi: AllocateApi = ServiceFactory.createService(AllocateApi::class.java)

    fun getApi(): AllocateApi = pdaApi

    fun <T : ExBaseEntity> loadingTransformer(showLoading: Boolean): ObservableTransformer<T, T> =
        getTransformerWithLoading(showLoading)

    fun showError(message: String?) {
        showErrorMessage(message)
    }

    /**
     * Loads the bill with this number. billDirection 1 is an outgoing bill, 2 the outgoing bill
     * that is being received. The bill goes to viewModel.bill and its products, one item per
     * goods, to viewModel.sourceList.
     */
    @SuppressLint("CheckResult")
    fun loadBill(billNumber: String, billDirection: Int) {
        val params = mutableMapOf<String, Any?>(
            "_platform_num" to (AppConfigManager.getInstance().lsLoginInfoModel?.platformNum ?: ""),
            "billNumber" to billNumber,
            "billDirection" to billDirection
        )
        pdaApi.getAllocateBill(RedeployApiUrls.redeployOutUrl, params)
            .compose(loadingTransformer(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val bill = result?.content?.result
                    ?: throw IllegalArgumentException(result?.message ?: "获取单据详情失败")
                applyBill(bill, toDetailItems(bill.detailList))
            }, {
                showErrorMessage(it.message)
            })
    }

    /**
     * Shows the stashed bill and its items as they were when stashed; a null stash shows nothing.
     */
    fun loadStashBill(stashBill: PdaStashBill?) {
        val bill = stashBill?.bill ?: run {
            showErrorMessage("暂存单据不存在")
            return
        }
        applyBill(bill, stashBill.sourceList ?: toDetailItems(bill.detailList))
    }

    protected open fun applyBill(bill: PdaAllocateBill, items: List<PdaAllocateDetailItem>) {
        baseViewModel.bill.value = bill
        baseViewModel.sourceList.value = items
        baseViewModel.updateDataListDesc(items)
    }

    /**
     * One item per goods (batches and locations of the same goods share an item), in the order
     * the goods first appear; position is the index in the result.
     */
    fun toDetailItems(products: List<PdaAllocateProduct>?): List<PdaAllocateDetailItem> {
        val groups = LinkedHashMap<String, ArrayList<PdaAllocateProduct>>()
        products?.forEach { product ->
            val key = product.noLocationKey ?: product.goodsCode ?: ""
            groups.getOrPut(key) { arrayListOf() }.add(product)
        }
        return groups.values.mapIndexed { index, list ->
            PdaAllocateDetailItem(detailList = list, position = index)
        }
    }
}
