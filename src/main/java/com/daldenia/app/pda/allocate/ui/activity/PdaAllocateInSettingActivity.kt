/*
 * Shows a single on/off setting screen for allocate-in amounts, backed by an observable boolean in
 * the activity's view model. initData seeds that boolean from PdaPriceHelper, and the data binding
 * gets the view model and a click handler. Each click flips the boolean and stores the new value
 * through PreferenceUtils. initViewModel must run before initData, createDataBindingConfig and any
 * click, because all of them read the lateinit mPageViewModel.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.os.Bundle
import android.view.View
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInSettingViewModel
import com.daldenia.app.pda.databinding.PdaAllocateInSettingLayoutBinding
import app.pda.price.PdaPriceHelper
import router.Route

@Route(path = "pdaallocateinsetting")
class PdaAllocateInSettingActivity : JPBaseActivity<PdaAllocateInSettingLayoutBinding>() {
    companion object {
        const val KEY_IS_REAL_IN_AMOUNT = "key_is_real_in_amount"
        const val KEY_PDA_SP = "pda_sp"
    }

    /**
     * Assigned only in initViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPageViewModel: PdaAllocateInSettingViewModel

    override fun getLayoutId(): Int {
        return R.layout.pda_allocate_in_setting_layout
    }


    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        val isRealInAmount = PdaPriceHelper.isRealInAmount(this)
        mPageViewModel.isRealInZeroAmount.set(isRealInAmount)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, AmountToggleClickListener())
    }

    inner class AmountToggleClickListener {
        // Flips the setting and persists the new value
        fun onClick(view: View) {
            // A null value counts as false, so the first tap from an unset state stores true.
            val isRealInAmount = mPageViewModel.isRealInZeroAmount.get() ?: false
            mPageViewModel.isRealInZeroAmount.set(!isRealInAmount)
            // Stores the same negated value just set on the view model, so the screen and the
            // saved preference stay in step.
            PreferenceUtils.putBoolean(mHostActivity, KEY_PDA_SP, KEY_IS_REAL_IN_AMOUNT, !isRealInAmount)
        }
    }


    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateInSettingViewModel::class.java)
        return mPageViewModel
    }

}
