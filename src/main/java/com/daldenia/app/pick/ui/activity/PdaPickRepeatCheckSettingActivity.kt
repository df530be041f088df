/*
 * Shows and stores the repeat-check type choice for picking. On bind, the saved integer is read
 * from the "pick_setting_sp" preferences, defaulting to 1, and posted into the view model's
 * repeatCheckType LiveData. Layout clicks reach RepeatCheckClickListener, which posts a new type.
 * The observer then writes each posted value back to the same preference key.
 */
package com.daldenia.app.pick.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckSettingLayoutBinding
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckSettingViewModel
import router.Route

@Route(path = "pickrepeatchecksetting")
class PdaPickRepeatCheckSettingActivity : JPBaseActivity<PdaPickRepeatCheckSettingLayoutBinding>() {

    /**
     * Assigned only in createViewModel; createDataBindingConfig reads it, so createViewModel must
     * run first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mPageViewModelPda: PdaPickRepeatCheckSettingViewModel

    override fun getLayoutId(): Int {
        return R.layout.pda_pick_repeat_check_setting_layout
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .addBindingParam(BR.vm, mPageViewModelPda)
            .addBindingParam(BR.click, RepeatCheckClickListener())
    }

    override fun createViewModel(): JPBaseViewModel {
        mPageViewModelPda = getActivityViewModel(PdaPickRepeatCheckSettingViewModel::class.java)
        return mPageViewModelPda
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // postValue delivers on the main thread later, so the observer registered below still
        // receives this first value and writes it back unchanged.
        mPageViewModelPda.repeatCheckType.postValue(
            PreferenceUtils.getInt(
                hostActivity,
                "pick_setting_sp",
                "key_repeat_check_type",
                1
            )
        )

        // Persist every change of the selected type
        observe(mPageViewModelPda.repeatCheckType, object : Observer<Int> {
            override fun onChanged(type: Int) {
                PreferenceUtils.putInt(hostActivity, "pick_setting_sp", "key_repeat_check_type", type)
            }
        })
    }

    inner class RepeatCheckClickListener {
        /**
         * Bound as BR.click for the layout. Its default of 1 matches the preference default above.
         */
        fun postRepeatCheckType(type: Int? = 1) {
            mPageViewModelPda.repeatCheckType.postValue(type)
        }
    }

}
