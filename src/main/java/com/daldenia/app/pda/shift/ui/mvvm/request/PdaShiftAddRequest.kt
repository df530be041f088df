/*
 * Backs the stock move entry screen by running its requests and editing the LiveData fields of the
 * PdaShiftAddViewModel it is given, and it holds no state of its own. createBillNumber and
 * initDepartment fill billNumber and department first. prepareEditGoodInfo stamps an item with the
 * chosen in location and department, and when an out location is chosen it checks that location
 * through checkOutLocation before handing the item back for editing. updateSourceList and
 * removeGoodInfo maintain sourceList, and save sends the department, bill number, remark and that
 * list together. Each request runs on the io scheduler and delivers its result on the main thread.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint
import android.content.Intent
import api.PdaShiftApi
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.model.PdaShiftResultAction
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import result.OperationResult
import network.ServiceFactory

class PdaShiftAddRequest(private val viewModel: PdaShiftAddViewModel) : JetpackBaseViewModel() {

    private val api: PdaShiftApi = ServiceFactory.createService(PdaShiftApi::class.java)

    @SuppressLint("CheckResult")
    fun createBillNumber() {
        val params: MutableMap<String, Any?> = KeyboardUtils2.paramsOf(
            "_platform_num" to AppConfigManager.getInstance().platformNum,
            "code" to 103
        )
        api.createBillNumber(PdaShiftApi.PDA_CREATE_BILL_NUMBER, params)
            .compose(
                getLoadingMessageTransformer("创建单号...")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response whose number is null or empty counts as a failure, and the server
                    // msg is used as the error text when there is one.
                    if (it?.data.isNullOrEmpty()) {
                        throw IllegalArgumentException(it.msg ?: "创建单号失败")
                    } else {
                        viewModel.billNumber.postValue(it?.data)
                    }
                },
                {
                    // A failed request posts a CLOSE result carrying the error's message.
                    viewModel.result.postValue(
                        OperationResult(
                            PdaShiftResultAction.CLOSE,
                            it?.message,
                        )
                    )
                })
    }

    /**
     * Both extras are required, and if either is null or empty a CLOSE result is set instead of a
     * department. Because it uses value rather than postValue, it must be called on the main
     * thread.
     */
    fun initDepartment(intent: Intent) {
        val deptCode = intent.getStringExtra("key_dept_code")
        val deptName = intent.getStringExtra("key_dept_name")
        if (deptCode.isNullOrEmpty() || deptName.isNullOrEmpty()) {
            viewModel.result.value = OperationResult(PdaShiftResultAction.CLOSE, "仓库数据不能为空")
        } else {
            // Only storeId and storeName are filled in, and the rest of the Department keeps its
            // defaults.
            viewModel.department.value = PdaShiftQueryChargeDepartmentResp.Result.Department().also {
                it.storeId = deptCode
                it.storeName = deptName
            }
        }
    }

    @SuppressLint("CheckResult")
    fun save(isBind: Boolean = true) {
        // If sourceList is null or empty, save shows an error and returns before any request is
        // made.
        try {
            if (viewModel.sourceList.value.isNullOrEmpty()) {
                throw IllegalArgumentException("您还没有添加移动商品")
            }
        } catch (e: Exception) {
            showErrorMessage(e.message)
            return
        }
        // The header fields come from the current LiveData values, so billNumber and department
        // are sent as null if createBillNumber or initDepartment has not set them yet.
        api.save(PdaShiftApi.PDA_SAVE, buildSaveParams(isBind))
            .compose(
                getLoadingMessageTransformer("正在保存信息")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success a SUCCESS result is posted with the response message, while a
                    // failure only shows the error and posts no result.
                    viewModel.result.postValue(
                        OperationResult(
                            PdaShiftResultAction.SUCCESS,
                            it?.message
                        )
                    )
                },
                {
                    showErrorMessage(it?.message)
                })
    }

    /**
     * Every detail row repeats the header's department and platform number next to the item's own
     * goods code, amounts and in and out locations, and isBind is copied into each row's bindFlag.
     */
    private fun buildSaveParams(isBind: Boolean = true): Map<String, *> {
        val deptCode = viewModel.department.value?.storeId
        val deptName = viewModel.department.value?.storeName
        val platformNum = AppConfigManager.getInstance().platformNum

        // A null sourceList gives an empty detailList rather than a null one.
        val details = viewModel.sourceList.value?.map {
            KeyboardUtils2.paramsOf(
                "platform_num" to platformNum,
                "dept_code" to deptCode,
                "dept_name" to deptName,
                "goods_code" to it.goodsCode,
                "amount" to it.amount,
                "outAmount" to it.storeAmountStr,
                "bindFlag" to isBind,
                "inLocCode" to it.inLocation?.locationCode,
                "inLocName" to it.inLocation?.locationName,
                "location_code" to it.outLocatioin?.locationCode,
                "location_name" to it.outLocatioin?.locationName
            )
        } ?: arrayListOf()

        return KeyboardUtils2.paramsOf(
            "deptCode" to deptCode,
            "deptName" to deptName,
            "billNumber" to viewModel.billNumber.value,
            "changeLocType" to 0,
            "remark" to viewModel.remark.value, //备注
            "_platform_num" to platformNum,
            "detailList" to details,
        )
    }

    fun removeGoodInfo(it: PdaShiftQueryGoodInfoResp?) {
        // The list is changed in place and the same instance is posted again so that observers are
        // notified. Removal matches by equals, and a null list is posted as null.
        if (it != null) {
            viewModel.sourceList
                .postValue(viewModel.sourceList.value?.apply {
                    remove(it)
                })
        }

    }

    fun prepareEditGoodInfo(it: PdaShiftQueryGoodInfoResp) {
        // The item is stamped with the current in location and department before editing, which
        // overwrites any it already held.
        it.inLocation = viewModel.inLocationInfo.value
        it.deptCode = viewModel.department.value?.storeId
        // When no out location is chosen there is nothing to check, so the item goes straight to
        // currentEditGoodInfo.
        if(viewModel.outLocationInfo.value == null){
            viewModel.currentEditGoodInfo.postValue(it)
        }else{
            checkOutLocation(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkOutLocation(it:PdaShiftQueryGoodInfoResp){
        api.queryProductOutLocationList(
            PdaShiftApi.PDA_QUERY_PRODUCT_OUT_LOCATION_LIST,
            KeyboardUtils2.paramsOf(
                "deptCode" to viewModel.department.value?.storeId,
                "goodsCode" to it.goodsCode
            )
        )
            .compose(
                getLoadingMessageTransformer("正在查询商品储位信息")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resp ->
                    // match the selected out location among the product's locations
                    val entity = resp?.data?.find {
                        // Entries with no location code never match, so a null selected code can't
                        // match a blank entry.
                        !it.locationCode.isNullOrEmpty() && it.locationCode == viewModel.outLocationInfo.value?.locationCode
                    }
                    var message:String? = null
                    if(entity != null){
                        it.outLocatioin = entity
                        // A missing moveEnableAmount counts as 0.0, so a value of 0.0 or null
                        // gives the warning, while 5.0 leaves message null.
                        if((it.outLocatioin?.moveEnableAmount?:0.0) <= 0){
                            message = it.outLocatioin?.locationName + "储位下没有可移动的库存，请核实后重新选择"
                        }
                    }else{
                        // When the selected location is not among the product's locations, the
                        // same warning is built from the selected location's name, and
                        // outLocatioin is left unchanged.
                        message = viewModel.outLocationInfo.value?.locationName + "储位下没有可移动的库存，请核实后重新选择"
                    }
                    // The array holds the item and then the message, and the message is null when
                    // the location has stock that can be moved.
                    viewModel.currentEditGoodInfoAndMessage.postValue(arrayOf(it,message))
                },
                { error ->
                    showErrorMessage(error?.message)
                    // On failure the array holds only the item, so it has length 1 instead of 2.
                    viewModel.currentEditGoodInfoAndMessage.postValue(arrayOf(it))
                })

    }

    /**
     * Entries are matched by key rather than by equality. For example, with [A, B], an edited B
     * keeps index 1 and gives [A, B'], while a new C is inserted at the front and gives [C, A,
     * B'].
     */
    fun updateSourceList(it: PdaShiftQueryGoodInfoResp) {
        viewModel.sourceList.value.apply {
            val index = this?.indexOfFirst { temp -> temp.key == it.key } ?: -1
            if (index > -1) {
                this?.removeAt(index)
                this?.add(index, it)
            } else {
                this?.add(0, it)
            }
        }

        // The same list instance is posted again so that observers learn of the in-place change.
        // If sourceList is null, nothing is added and null is posted.
        viewModel.sourceList.postValue(viewModel.sourceList.value)
    }
}
