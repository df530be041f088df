/*
 * Makes the network calls of one bill screen in a scene. The calls load the bill, save the picked
 * amounts and cancel the bill's in-progress mark. Each call starts from baseParams: the login's
 * mobile, platform number and department code, the view model's billNumber and the subclass's
 * scene number, with missing values sent as "". queryBillDetail fills billInfo and billInfoList.
 * saveBill sends the remark plus each line's goods code, location code and pickAmount, then sets
 * success. cancel runs with no loading indicator and discards its result.
 */
package com.daldenia.app.pick.ui.mvvm.request

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.pick.api.PickApi
import app.pick.api.PickUrls
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

/**
 * Requests of one bill screen in a scene (getPageScene: 1 pick, 2 recheck, 3 send): load the bill
 * (which also marks it as being worked on by this user), save the amounts, and cancel that mark
 * when the user leaves without saving.
 */
abstract class PageSceneRequest<T : PdaPickBaseBillDetailViewModel>(val viewModel: T) : JetpackBaseViewModel() {

    protected val mApi: PickApi = ServiceFactory.getService(PickApi::class.java)

    abstract fun getPageScene(): Int

    /**
     * A fresh map is built on each call, so saveBill can add keys to its copy without affecting
     * other calls.
     */
    private fun baseParams(): MutableMap<String, Any> {
        val login = AppConfigManager.getInstance()?.lsLoginInfoModel
        return mutableMapOf(
            "mobile" to (login?.mobile ?: ""),
            "_platform_num" to (login?.platformNum ?: ""),
            "deptCode" to (login?.deptCode ?: ""),
            "billNumber" to (viewModel.billNumber.value ?: ""),
            "scene" to getPageScene()
        )
    }

    @SuppressLint("CheckResult")
    fun queryBillDetail() {
        mApi.queryBillDetail(PickUrls.PICK_BILL_DETAIL_URL, baseParams())
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val result = it?.content?.result
                viewModel.billInfo.value = result
                // A missing result becomes an empty list, so observers of billInfoList always get
                // a list.
                viewModel.billInfoList.value = result?.list ?: emptyList()
            }, {
                showErrorMessage(it?.message)
            })
    }

    @SuppressLint("CheckResult")
    fun saveBill() {
        // Copied into a HashMap so that the remark and goodsList keys can be added.
        val body = HashMap<String, Any>(baseParams())
        body["remark"] = viewModel.billInfo.value?.remark ?: ""
        // A null billInfoList sends an empty goodsList.
        body["goodsList"] = (viewModel.billInfoList.value ?: emptyList()).map {
            mapOf(
                "goodsCode" to it.goodsCode,
                "locationCode" to it.locationCode,
                "amount" to it.pickAmount
            )
        }
        mApi.saveBill(PickUrls.PICK_BILL_SAVE_URL, body)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.success.value = true
            }, {
                showErrorMessage(it?.message)
            })
    }

    @SuppressLint("CheckResult")
    fun cancel() {
        mApi.cancelBill(PickUrls.PICK_BILL_CANCEL_URL, baseParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }
}
