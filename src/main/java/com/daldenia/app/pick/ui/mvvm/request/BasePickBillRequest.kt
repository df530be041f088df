/*
 * Loads pick-bill lists and acceptor choices for a pick-bill list view model, reading every filter
 * from that view model's live data and writing results back into it. Department and customer-batch
 * lists are fetched once and cached in the view model's source fields. Every acceptor load,
 * whether it succeeds or fails, ends in the shared filter, which posts the search-narrowed list
 * with an AcceptorQuery at its head. Bill queries build a parameter map from login info, the
 * subclass's bill state, the search text, the chosen acceptor and the date range, then post the
 * result list wrapped in a ListDataModel. Network work runs on the io scheduler and results are
 * handled on the main thread.
 */
package com.daldenia.app.pick.ui.mvvm.request

import android.text.TextUtils
import network.ServiceFactory
import app.listdata.ListDataModel
import app.pick.api.PickApi
import app.pick.api.PickUrls
import util.DateUtil
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel
import query.AcceptorQuery
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses supply only getBillState; all inputs and outputs live in the view model B, so this
 * class keeps no state beyond the API service.
 */
abstract class BasePickBillRequest<B : PdaPickBaseBillListViewModel>(val viewModel: B) :
    JetpackBaseViewModel() {

    protected val mApi = ServiceFactory.getService(PickApi::class.java)

    /**
     * Filters the loaded acceptors by the search text and posts them,
     * with the query condition as the first item.
     */
    private fun filterAcceptors() {
        val filterList = ArrayList<Any>()
        val searchKey = viewModel.searchAcceptorStr.value ?: ""
        val queryCondition = AcceptorQuery()
        // Type 0 filters departments by code or name, while types 1 and 2 both filter the batch
        // list by customer name or code and differ only in the posted query type. Any other value,
        // null included, leaves the list empty. Matching is a case-sensitive substring test, so
        // the key "12" keeps code "A123" but not "a1b2".
        when (viewModel.acceptorType.value) {
            0 -> {
                queryCondition.type = 0
                viewModel.acceptorDepartmentListSource.value.run {
                    if (!isNullOrEmpty()) {
                        if (TextUtils.isEmpty(searchKey)) {
                            filterList.addAll(this)
                        } else {
                            filterList.addAll(this.filter {
                                it.deptCode?.contains(searchKey) == true || it.deptName?.contains(
                                    searchKey
                                ) == true
                            })
                        }
                    }
                }
            }

            1 -> {
                queryCondition.type = 1
                viewModel.acceptorBatchListSource.value.run {
                    if (!isNullOrEmpty()) {
                        if (TextUtils.isEmpty(searchKey)) {
                            filterList.addAll(this)
                        } else {
                            filterList.addAll(this.filter {
                                it.custName?.contains(searchKey) == true || it.custCode?.contains(
                                    searchKey
                                ) == true
                            })
                        }
                    }
                }
            }

            2 -> {
                queryCondition.type = 2
                viewModel.acceptorBatchListSource.value.run {
                    if (!isNullOrEmpty()) {
                        if (TextUtils.isEmpty(searchKey)) {
                            filterList.addAll(this)
                        } else {
                            filterList.addAll(this.filter {
                                it.custName?.contains(searchKey) == true || it.custCode?.contains(
                                    searchKey
                                ) == true
                            })
                        }
                    }
                }
            }
        }
        // The condition goes in at index 0 after filtering, so observers must read the first item
        // as the AcceptorQuery and the remaining items as entries.
        viewModel.listAcceptorData.postValue(ListDataModel(filterList.apply {
            add(0, queryCondition)
        }))
    }

    fun loadAcceptorBatches(){
        // A non-empty cache skips the request. An empty or null list fetches again, and this one
        // cache serves both acceptor types 1 and 2.
        if(!viewModel.acceptorBatchListSource.value.isNullOrEmpty()){
            filterAcceptors()
            return
        }
        val loginmodel = AppConfigManager.getInstance()?.lsLoginInfoModel
        // Missing login info sends empty strings for mobile and platform number rather than
        // omitting them.
        mApi.queryAcceptorBatches(
            PickUrls.CUSTOMER_INFO_URL, mapOf(
                "mobile" to (loginmodel?.mobile
                    ?: ""),
                "_platform_num" to (loginmodel?.platformNum ?: "")
            )
        ).compose(getTransformerWithLoading(true)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.acceptorBatchListSource.value = it?.content?.result?.list
                filterAcceptors()
            }, {
                showErrorMessage(it?.message)
                // On failure the cache is cleared and the filter still runs, so observers receive
                // a list that holds only the query condition.
                viewModel.acceptorBatchListSource.value = null
                filterAcceptors()
            })

    }

    fun loadAcceptorDepartments(){
        if(!viewModel.acceptorDepartmentListSource.value.isNullOrEmpty()){
            filterAcceptors()
            return
        }
        val loginmodel = AppConfigManager.getInstance()?.lsLoginInfoModel
        mApi.queryAcceptorDepartments(
            PickUrls.MYSTORE_URL, mapOf(
                "mobile" to (loginmodel?.mobile
                    ?: ""),
                "_platform_num" to (loginmodel?.platformNum ?: "")
            )
        ).compose(getTransformerWithLoading(true)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Departments come from deptList, whereas batches come from list.
                viewModel.acceptorDepartmentListSource.value = it?.content?.result?.deptList
                filterAcceptors()
            }, {
                showErrorMessage(it?.message)
                viewModel.acceptorDepartmentListSource.value = null
                filterAcceptors()
            })
    }

    /**
     * The returned value is sent as the "state" parameter of every bill query.
     */
    abstract fun getBillState(): Int

    /**
     * page defaults to 1 and is sent as pageIndex. Each call posts a single page, so any merging
     * of pages is up to whoever observes listData.
     */
    fun queryBillList(page: Int = 1, showLoading: Boolean) {
        val loginmodel = AppConfigManager.getInstance()?.lsLoginInfoModel
        val queryParamMap = KeyboardUtils2.mapOfPairs<Any>(
            "mobile" to (loginmodel?.mobile
                ?: ""),
            "_platform_num" to (loginmodel?.platformNum ?: ""),
            "deptCode" to (loginmodel?.deptCode ?: ""),
            "pageIndex" to page,
            "state" to getBillState()
        )
        // The bill number is sent only when the search text has a non-blank value.
        viewModel.searchStr.value.run {
            if (this.isNullOrBlank()) {
            } else {
                queryParamMap.put("billNumber", this)
            }
        }

        // searchKey and waveType are each added only when the acceptor returns a non-null value
        // for them.
        viewModel.acceptor.value?.run {
            KeyboardUtils2.putIfNotNull(queryParamMap, "searchKey", this.getSearchKey())
            KeyboardUtils2.putIfNotNull(queryParamMap, "waveType", this.getAcceptorType())
        }
        viewModel.time.value.run {
            if (this == null) {
                // Without a chosen range, both ends default to today
                queryParamMap.put("startTime", DateUtil.format(System.currentTimeMillis()))
                // endTime copies the already formatted startTime, so both ends match even if the
                // clock moves between the two calls.
                queryParamMap.put("endTime", queryParamMap.get("startTime") ?: "")
            } else {
                // A chosen range must hold at least two millisecond values: index 0 is the start
                // and index 1 is the end, each formatted by DateUtil.format.
                queryParamMap.put("startTime", DateUtil.format(this[0]))
                queryParamMap.put("endTime", DateUtil.format(this[1]))
            }
        }

        mApi.queryPickBillList(
            PickUrls.PICK_BILL_LIST_URL,
            queryParamMap
        ).compose(getTransformerWithLoading(showLoading)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is hidden explicitly in both branches, whatever showLoading was passed
                // in.
                hideLoadingProgress()
                viewModel.listData.postValue(ListDataModel(it?.content?.result?.list))
            }, {
                hideLoadingProgress()
                showErrorMessage(it?.message)
                // An error still posts a ListDataModel wrapping null, so observers get an update
                // rather than keeping stale data.
                viewModel.listData.postValue(ListDataModel(null))
            })
    }

    fun reset() {

    }
}
