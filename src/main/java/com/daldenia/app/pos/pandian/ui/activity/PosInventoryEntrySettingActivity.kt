/*
 * Shows a settings screen with one persisted on/off switch for auto-filling the location, stored
 * in preferences under KEY_IS_AUTO_FILL_LOCATION. bindData copies the stored value into the view
 * model's isAutoFillLocation, and the layout reads it through the bound view model. Taps reach
 * AutoFillToggle, which updates both the live value and the preference. mPageViewModel is
 * lateinit, so initViewModel must assign it before getDataBindingConfig or bindData read it.
 */
package com.daldenia.app.pos.pandian.ui.activity

import android.os.Bundle
import app.listdata.DataBindingConfig
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferencesUtil
import com.quarinex.pandian.R
import com.quarinex.pandian.databinding.PosInventoryEntrySettingLayoutBinding
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryEntrySettingViewModel
import build.BR
import router.Route

@Route(path = "pos_inventory_entry_setting")
class PosInventoryEntrySettingActivity :
    JPBaseActivity<PosInventoryEntrySettingLayoutBinding>() {

    private lateinit var mPageViewModel: PosInventoryEntrySettingViewModel

    companion object {
        /**
         * Preference key for the setting. It is read with a default of true, so a key that was
         * never written counts as enabled.
         */
        const val KEY_IS_AUTO_FILL_LOCATION = "pos_is_auto_fill_location"
    }

    override fun getLayoutId(): Int {
        return R.layout.pos_inventory_entry_setting_layout
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            layoutId,
        )
            .addBindingParam(BR.emturyViewModel, mPageViewModel)
            .addBindingParam(BR.clickAdapter, AutoFillToggle())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PosInventoryEntrySettingViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)

        // Falls back to true when nothing is stored, so a fresh install starts with auto-fill
        // switched on.
        mPageViewModel.isAutoFillLocation.value = PreferencesUtil.getBoolean(KEY_IS_AUTO_FILL_LOCATION, true)
    }

    inner class AutoFillToggle() {
        // Flips the setting and persists the new value
        fun toggleAutoFillLocation() {
            // A null live value is treated as true, the same default bindData uses, so the first
            // tap from an unset state stores false.
            val isAutoFill = mPageViewModel.isAutoFillLocation.value ?: true
            mPageViewModel.isAutoFillLocation.value = !isAutoFill

            PreferencesUtil.putBoolean(KEY_IS_AUTO_FILL_LOCATION, !isAutoFill)
        }
    }
}
