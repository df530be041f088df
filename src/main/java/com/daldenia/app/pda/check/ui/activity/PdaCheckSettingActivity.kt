/*
 * Shows two check-setting switches, one for showing a product confirm dialog and one for
 * defaulting product counts to zero, and keeps each in the pda_sp preferences under keys chosen by
 * bill direction. navigate passes the direction as an extra, and initData reads it and loads both
 * flags into fields. bindData then copies those fields into the view model's observables.
 * ClickHandler, bound to the layout as click, flips an observable and writes the new value back
 * under the same direction's key.
 */
package com.daldenia.app.pda.check.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckSettingViewModel
import com.daldenia.app.pda.databinding.PdaCheckSettingLayoutBinding
import router.Route

@Route(path = "checksetting")
class PdaCheckSettingActivity : JPBaseActivity<PdaCheckSettingLayoutBinding>() {
    /**
     * Assigned in initViewModel; getBindingConfig and bindData both read it, so both need
     * initViewModel to have run first.
     */
    private lateinit var mPageViewModel: PdaCheckSettingViewModel
    private var mIsShowProductConfirmDialog = false
    private var mIsDefaultProductZero =  false
    /**
     * 1 selects the forward keys; any other value selects the refund keys.
     */
    private var mBillDirection = 1
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.vm, mPageViewModel).addBindingParam(BR.click, ClickHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckSettingViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // Pushes the flags initData loaded; if initData has not yet run, these are still false.
        mPageViewModel.isShowProductConfirmDialog.set(mIsShowProductConfirmDialog)
        mPageViewModel.isDefaultProductCountZero.set(mIsDefaultProductZero)
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_check_setting_layout
    }

    override fun initData(savedInstanceState: Bundle?, params: Bundle?) {
        super.initData(savedInstanceState, params)
        // A missing extra falls back to 1, the forward direction.
        mBillDirection = intent.getIntExtra(KEY_DIRECTION,1)
        if(isForwardDirection()){
            mIsShowProductConfirmDialog = PreferenceUtils.getBoolean(activity, KEY_PDA_SP, KEY_IS_SHOW_PRODUCT_CONFIRM_DIALOG,false)
            mIsDefaultProductZero = PreferenceUtils.getBoolean(activity, KEY_PDA_SP, KEY_IS_DEFAULT_PRODUCT_ZERO,false)
        }else{
            mIsShowProductConfirmDialog = PreferenceUtils.getBoolean(activity, KEY_PDA_SP, KEY_REFUND_IS_SHOW_PRODUCT_CONFIRM_DIALOG,false)
            mIsDefaultProductZero = PreferenceUtils.getBoolean(activity, KEY_PDA_SP, KEY_REFUND_IS_DEFAULT_PRODUCT_ZERO,false)
        }

    }

    private fun isForwardDirection() = mBillDirection == 1

    inner class ClickHandler {
        fun toggleProductConfirmDialog(view: View) {
            // A null observable reads as false, so the stored value becomes its negation: false
            // here sets both the switch and the preference to true.
            val isShowProductConfirmDialog = mPageViewModel.isShowProductConfirmDialog.get()?:false
            mPageViewModel.isShowProductConfirmDialog.set(!isShowProductConfirmDialog)
            if(isForwardDirection()){
                PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_IS_SHOW_PRODUCT_CONFIRM_DIALOG, !isShowProductConfirmDialog)
            } else {
                PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_REFUND_IS_SHOW_PRODUCT_CONFIRM_DIALOG, !isShowProductConfirmDialog)
            }
        }

        fun toggleDefaultProductZero(view: View) {
            // Same flip-then-persist order as toggleProductConfirmDialog, using the default-zero
            // keys.
            val isDefaultProductCountZero = mPageViewModel.isDefaultProductCountZero.get()?:false
            mPageViewModel.isDefaultProductCountZero.set(!isDefaultProductCountZero)
            if(isForwardDirection()){
                PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_IS_DEFAULT_PRODUCT_ZERO, !isDefaultProductCountZero)
            } else {
                PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_REFUND_IS_DEFAULT_PRODUCT_ZERO, !isDefaultProductCountZero)
            }
        }
    }

    companion object{
        /**
         * All four flag keys live in the same pda_sp file, so the forward and refund keys need
         * distinct names.
         */
        const val KEY_PDA_SP = "pda_sp"
        const val KEY_IS_SHOW_PRODUCT_CONFIRM_DIALOG = "key_product_confirm_dialog"
        const val KEY_IS_DEFAULT_PRODUCT_ZERO = "key_is_default_product_zero"
        const val KEY_REFUND_IS_SHOW_PRODUCT_CONFIRM_DIALOG = "key_refund_product_confirm_dialog"
        const val KEY_REFUND_IS_DEFAULT_PRODUCT_ZERO = "key_refund_is_default_product_zero"
        const val KEY_DIRECTION = "key_direction"

        fun navigate(context: Context,billDirection:Int){
            Router.getInstance().build("checksetting").withInt(KEY_DIRECTION,billDirection).navigation(context)
        }
    }
}
