/*
 * A centered dialog for choosing the default move-out or move-in storage location of a shift. The
 * Builder stores a direction in the arguments: 1 means move-in and any other value means move-out.
 * On bind, the dialog copies that side's current location from the activity-scoped add view model
 * into its own view model. Picking from the list opens a location activity that excludes the
 * opposite side's location, and the result returns through onActivityResult. Confirm writes the
 * chosen location back to the shared view model, clear writes null, and both then close the
 * dialog.
 */
package com.daldenia.app.pda.shift.ui.dialog

import android.content.Intent
import android.os.Bundle
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.BaseCenterDialogFragment
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftChooseLocationDialogBinding
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationAllListActivity
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftChooseLocationDialogViewModel

/**
 * 选择变动位置信息弹窗
 */
class PdaShiftChooseLocationDialog : BaseCenterDialogFragment<PdaShiftChooseLocationDialogBinding>() {

    companion object {
        /**
         * The same code launches the picker and recognises its result in onActivityResult, so the
         * two uses must stay equal.
         */
        const val REQUEST_CODE_CHOOSE_LOCATION = 2097183

        const val KEY_DIRECTION = "key_direction"
    }

    private lateinit var mPageViewModel: PdaShiftChooseLocationDialogViewModel

    // 获取添加界面的ViewModel
    private lateinit var mAddViewModel: PdaShiftAddViewModel

    override fun bindLayoutId(): Int = R.layout.pda_shift_choose_location_dialog

    override fun shouldUseDataBinding(): Boolean = true

    /**
     * The add view model is obtained at activity scope, so writes made in saveLocation are seen by
     * the hosting screen; createBindingConfig reads the lateinit mPageViewModel, so this must run
     * first.
     */
    override fun initViewModel(): JPBaseViewModel? {
        mPageViewModel = getFragmentViewModel(PdaShiftChooseLocationDialogViewModel::class.java)
        mAddViewModel = getActivityViewModel(PdaShiftAddViewModel::class.java)
        return mPageViewModel
    }

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(bindLayoutId())
            .addBindingParam(BR.viewModel, mPageViewModel)
            .addBindingParam(BR.eventHandler, EventHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        arguments?.let {
            // getInt returns 0 when the key is absent, so a dialog built without withDirection
            // behaves as move-out.
            mPageViewModel.direction = it.getInt(KEY_DIRECTION)
        }
    }

    override fun bindData(savedInstanceState: Bundle?) {
        // 传递进来的默认数据
        if (mPageViewModel.direction != 1) {
            mPageViewModel.location.value = mAddViewModel.outLocationInfo.value
            mPageViewModel.title.set("设置当前移出储位")
            mPageViewModel.desc.set("说明：扫码时，默认选中它为移出储位")
        } else {
            mPageViewModel.location.value = mAddViewModel.inLocationInfo.value
            mPageViewModel.title.set("设置当前移入储位")
            mPageViewModel.desc.set("说明：扫码时，默认选中它为移入储位")
        }
    }

    /**
     * 分发结果
     */
    private fun dispatchResult(data: Intent?) {
        mPageViewModel.request.handleResult(data)
    }

    /**
     * 保存位置信息
     */
    private fun saveLocation(location: PdaShiftLocationInfo?) {
        if (mPageViewModel.direction != 1) {
            mAddViewModel.outLocationInfo.value = location
        } else {
            mAddViewModel.inLocationInfo.value = location
        }
    }

    /**
     * 获取过滤的储位信息
     */
    fun getFilterLocation(): PdaShiftLocationInfo? {
        // Returns the opposite side, so that the picker can refuse the location already used
        // there; for direction 1 (move-in) this is outLocationInfo.
        return if (mPageViewModel.direction != 1) {
            mAddViewModel.inLocationInfo.value
        } else {
            mAddViewModel.outLocationInfo.value
        }
    }

    // 类似Builder 构建者模式
    class Builder {
        var bundle = Bundle()

        /**
         * Called with no argument, this selects move-in.
         */
        fun withDirection(direction: Int = 1): Builder {
            bundle.putInt(KEY_DIRECTION, direction)
            return this
        }

        fun build(): PdaShiftChooseLocationDialog {
            val instance = PdaShiftChooseLocationDialog()
            instance.arguments = bundle
            return instance
        }
    }

    inner class EventHandler {
        /**
         * 关闭窗口
         */
        fun dismiss() {
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // without throwing.
            dismissAllowingStateLoss()
        }

        /**
         * 打开储位选择
         */
        fun openLocationList() {
            activity?.let {
                // storeId is null when no department is set, and it is passed on as null.
                PdaShiftLocationAllListActivity.launch(
                    it,
                    mAddViewModel.department.value?.storeId,
                    REQUEST_CODE_CHOOSE_LOCATION,
                    getFilterLocation()?.locationCode,
                    "移入移出储位不能重复，请重新选择"
                )
            }
        }

        /**
         * 确定设置
         */
        fun confirmLocation() {
            // Whatever location is held is saved, so a null value here has the same effect as
            // clearing.
            saveLocation(mPageViewModel.location.value)
            dismiss()
        }

        /**
         * 清除数据
         */
        fun clearLocation() {
            saveLocation(null)
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled pick with null data is still handed on.
        if (requestCode == REQUEST_CODE_CHOOSE_LOCATION) {
            dispatchResult(data)
        }
    }

}
