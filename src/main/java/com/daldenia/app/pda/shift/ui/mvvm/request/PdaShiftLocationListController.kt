/*
 * Loads the storage-location list for a shift move and publishes it to the view model's listData.
 * applyIntentExtras copies the department, goods code, direction and filter location from the
 * launching Intent into the view model. loadLocations reads those fields to build its request, so
 * the extras must be applied before loading.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint
import android.content.Intent
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.model.BaseDataEntity6
import com.quarinex.common.utils.CommonUtils
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel
import app.listdata.ListDataModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import api.PdaShiftApi

class PdaShiftLocationListController(private val viewModel: PdaShiftProductInOrOutLocationListViewModel) : JetpackBaseViewModel() {

    private val api: PdaShiftApi = ServiceFactory.createService(PdaShiftApi::class.java)

    /**
     * 请求储位列表
     */
    private fun queryLocations(): Observable<BaseDataEntity6<List<PdaShiftLocationInfo>>> {
        // Direction 1 queries move-in locations by department alone. Any other value queries
        // move-out locations filtered by both department and goods code.
        return viewModel.direction.takeIf { it == 1 }?.let {
            api.queryInLocationList(
                PdaShiftApi.PDA_QUERY_PRODUCT_IN_LOCATION_LIST,
                CommonUtils.toQueryMap("deptCode" to viewModel.deptCode)
            )
        } ?: api.queryOutLocationList(
            PdaShiftApi.PDA_QUERY_PRODUCT_OUT_LOCATION_LIST,
            CommonUtils.toQueryMap("deptCode" to viewModel.deptCode, "goodsCode" to viewModel.goodsCode)
        )
    }

    @SuppressLint("CheckResult")
    fun loadLocations() {
        // Each run returns the transformed Observable, so the chain adds the loading transformer,
        // IO-thread subscription and main-thread delivery in that order.
        queryLocations().run {
            compose(getTransformerWithLoading(true))
        }.run {
            subscribeOn(Schedulers.io())
        }.run {
            observeOn(AndroidSchedulers.mainThread())
        }.subscribe({ response ->
            viewModel.listData.postValue(ListDataModel(response?.data))
        }, { e: Throwable? ->
            showErrorMessage(e?.message)
            // An empty model is posted on failure so list observers still receive an update when
            // the request fails.
            viewModel.listData.postValue(ListDataModel(null))
        })
    }

    fun applyIntentExtras(intent: Intent?) {
        // A null Intent leaves every view-model field unchanged.
        intent?.also { extra ->
            viewModel.deptCode = extra.getStringExtra("key_dept_code")
            viewModel.goodsCode = extra.getStringExtra("key_goods_code")
            // A missing direction extra defaults to 1, which selects the move-in location query.
            viewModel.direction = extra.getIntExtra("key_direction", 1)
            viewModel.filterLocation = extra.getParcelableExtra("key_filter_location")
        }
    }
}
