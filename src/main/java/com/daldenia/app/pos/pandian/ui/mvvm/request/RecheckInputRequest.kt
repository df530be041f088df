/*
 * Turns the user's recheck inputs for one task item into a single goods entry and submits it.
 * submitRecheckItem takes the editable PosRecheckInputModel rows from the shared view model's
 * inputListData. It shapes them in one of three ways: batch info lists, per-shelf amounts, or a
 * single amount. submitGoods then sends them on the io scheduler and handles the result on the
 * main thread. On success it sets the view model's inputTaskResponse to true; on error it shows
 * the error message. Nothing is sent when no inputs or no batch info exist.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.request

import android.annotation.SuppressLint
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pos.pandian.model.PosRecheckInputModel
import com.daldenia.app.pos.pandian.model.PosRecheckInputTaskRequest
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.inventory.api.InventoryApiHost
import pandian.PandianApi
import network.ServiceFactory

class RecheckInputRequest(
    private val viewModel: PosRecheckInventoryEntryViewModel
) : JetpackBaseViewModel() {

    private val api : PandianApi = ServiceFactory.create(PandianApi::class.java)

    @SuppressLint("CheckResult")
    private fun submitGoods(planBillNum: String?, goods: PosRecheckInputTaskRequest.Goods){
        val taskRequest = PosRecheckInputTaskRequest()
        taskRequest.planBillNum = planBillNum
        // Each request carries exactly one goods entry, the item being submitted.
        taskRequest.goodsList = mutableListOf(goods)

        api.inputRecheckTask(
            InventoryApiHost.INPUT_RECHECK_TASK,
            taskRequest
        )
            .compose(
                getTransformerWithLoading(true)
            ).subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                {
                    // Only success writes to inputTaskResponse; a failed call leaves it unchanged
                    // and shows the error message instead.
                    viewModel.inputTaskResponse.value = true
                },
                {
                    showErrorMessage(it.message)
                }
            )
    }

    /**
     * Collects rows that are PosRecheckInputModel with isDisplay false; other row types and
     * display rows are skipped, and a null list or data yields an empty result.
     */
    fun getInputList(): List<PosRecheckInputModel>{
        val inputModelList = ArrayList<PosRecheckInputModel>()
        viewModel.inputListData.value?.list?.forEach {
            if (it is PosRecheckInputModel &&
                !it.isDisplay){
                inputModelList += it
            }
        }

        return inputModelList
    }

    fun submitRecheckItem(
        planBillNum: String?,
        item: PosRecheckTaskResponse.RecheckItem?,
    ){
        val inputList = getInputList()
        // With no editable inputs, no request is made and inputTaskResponse is not touched.
        if (inputList.isEmpty()){
            return
        }

        val goods = PosRecheckInputTaskRequest.Goods()
        goods.id = item?.id
        // Only an explicit isBatch of true takes this branch; a null item falls through to the
        // non-batch paths with goods.id left null.
        if (item?.isBatch == true){
            // Batch goods: collect the info entries of all inputs
            var infoList: ArrayList<PosRecheckTaskResponse.RecheckItem.GoodsInfo>? = null
            inputList.forEach {
                val itemInfoList = it.infoList
                if (itemInfoList != null) {
                    if (infoList == null){
                        infoList = ArrayList()
                    }
                    infoList!!.addAll(itemInfoList)
                }
            }
            goods.infoList = infoList

            // For example, two inputs that both have a null infoList leave infoList null, so the
            // method returns without submitting.
            if (infoList.isNullOrEmpty()){
                return
            }

            submitGoods(planBillNum, goods = goods)
        } else {
            // A null isShelf counts as non-shelf mode.
            if (viewModel.isShelf.value == true){
                // Shelf mode: one info entry per input with its shelf and amount
                var infoList: ArrayList<PosRecheckTaskResponse.RecheckItem.GoodsInfo>? = null
                inputList.forEach {
                    if (infoList == null){
                        infoList = ArrayList()
                    }

                    infoList!! += PosRecheckTaskResponse.RecheckItem.GoodsInfo().also { info ->
                        info.goodsShelf = it.goodsShelf
                        info.amount = it.amount
                    }
                }
                goods.infoList = infoList

                submitGoods(planBillNum, goods = goods)
            } else {
                // Only the first input's amount is sent; for inputs with amounts 5 and 7,
                // goods.amount is 5.
                goods.amount = inputList.first().amount

                submitGoods(planBillNum, goods = goods)
            }
        }
    }
}
