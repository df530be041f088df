/*
 * A settings screen with one on/off option stored in preferences. bindData loads the stored flag
 * into the view model's observable field, which the layout binds to. CompareToggleHandler flips
 * the field and writes the new value back, so the screen and storage stay in step.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.os.Bundle
import build.BR
import app.listdata.DataBindingConfig
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftSettingLayoutBinding
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftSettingViewModel
import router.Route

/**
 * PDA shift 设置页
 *
 */
@Route(path = "pdashiftsetting")
class PdaShiftSettingActivity : JPBaseActivity<PdaShiftSettingLayoutBinding>() {

    private lateinit var mPageViewModel: PdaShiftSettingViewModel

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .add(BR.viewModel, mPageViewModel)
            .add(BR.click, CompareToggleHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftSettingViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // When nothing has been stored yet, the default is true, so the option starts switched on.
        mPageViewModel.isUnBindCompareTable.set(
            PreferenceUtils.get(
                mActivity, "pda_sp",
                "key_is_un_bind_store_compare_table", true
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_setting_layout
    }

    inner class CompareToggleHandler {
        fun toggleCompareTable() {
            // A null field counts as false, so the toggle then sets and stores true. Example:
            // stored true becomes false in both the field and preferences.
            val isSelect = mPageViewModel.isUnBindCompareTable.get() ?: false
            mPageViewModel.isUnBindCompareTable.set(!isSelect)
            // Uses the same file and key that bindData reads, so reopening the screen shows the
            // last choice.
            PreferenceUtils.put(mActivity, "pda_sp", "key_is_un_bind_store_compare_table", !isSelect)
        }
    }
}
