package com.daldenia.app.pick.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

/**
 * Recheck settings (K6): repeatCheckType 1 makes "+" add one, 2 sets the full picked amount.
 */
class PdaPickRepeatCheckSettingViewModel : JPBaseViewModel() {

    val repeatCheckType = MutableLiveData<Int>()

    override fun getRequests(): List<JetpackBaseViewModel> = emptyList()
}
