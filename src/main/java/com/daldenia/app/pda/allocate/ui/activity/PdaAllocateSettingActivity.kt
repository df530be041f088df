/*
 * Shows two on/off allocation settings held in an observable view model that the layout binds to.
 * createViewModel creates that view model, createBindingConfig binds it with a click handler, and
 * initData seeds both flags from PdaPriceHelper. Each click flips one flag and stores the new
 * value through PreferenceUtils under the keys below.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.os.Bundle
import android.view.View
import app.listdata.DataBindingConfig
import app.pda.price.PdaPriceHelper
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSettingViewModel
import com.daldenia.app.pda.databinding.PdaAllocateSettingLayoutBinding
import router.Route

@Route(path = "pdaallocatesetting")
class PdaAllocateSettingActivity : JPBaseActivity<PdaAllocateSettingLayoutBinding>() {

    /**
     * createBindingConfig reads this field, so it must run after createViewModel or the lateinit
     * access throws.
     */
    private lateinit var mPageViewModel: PdaAllocateSettingViewModel

    override fun getLayoutId(): Int {
        return R.layout.pda_allocate_setting_layout
    }

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).run {

            addBindingParam(BR.vm, mPageViewModel)
                .addBindingParam(BR.click, ClickHandler())
        }
    }


    override fun createViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateSettingViewModel::class.java)
        return mPageViewModel
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // Loads the starting values each time initData runs, overwriting whatever the fields held.
        mPageViewModel.isDefaultOriginalOrderAmount.set(PdaPriceHelper.isDefaultOriginalOrderAmount(this))
        mPageViewModel.isShowCountConfirmWindow.set(PdaPriceHelper.isShowCountConfirmWindow(this))
    }

    inner class ClickHandler {
        fun onDefaultAmountClick(view: View) {
            // A null field counts as false, so the first click on an unset flag stores true.
            val oldValue = mPageViewModel.isDefaultOriginalOrderAmount.get() ?: false
            mPageViewModel.isDefaultOriginalOrderAmount.set(!oldValue)
            PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_IS_DEFAULT_ORIGINAL_ORDER_AMOUNT, !oldValue)
        }

        fun onShowCountConfirmClick(view: View) {
            // Here null counts as true, so the first click on an unset flag stores false, unlike
            // the default-amount toggle.
            val oldValue = mPageViewModel.isShowCountConfirmWindow.get() ?: true
            mPageViewModel.isShowCountConfirmWindow.set(!oldValue)
            PreferenceUtils.putBoolean(activity, KEY_PDA_SP, KEY_IS_SHOW_COUNT_CONFIRM_WINDOW, !oldValue)
        }
    }

    /**
     * KEY_PDA_SP names the preference store; the other two name the boolean entries the click
     * handler writes.
     */
    companion object {
        const val KEY_PDA_SP = "pda_sp"

        const val KEY_IS_DEFAULT_ORIGINAL_ORDER_AMOUNT = "key_is_default_original_order_amount"

        const val KEY_IS_SHOW_COUNT_CONFIRM_WINDOW = "key_is_show_count_confirm_window"
    }
}
