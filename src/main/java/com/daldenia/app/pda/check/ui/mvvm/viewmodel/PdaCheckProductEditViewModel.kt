package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.model.PdaProduct

/**
 * One goods line of a receiving bill being edited: the goods, its quantity, price and money as
 * shown, whether the price may change and whether the department keeps locations.
 */
class PdaCheckProductEditViewModel : JPBaseViewModel() {

    val product = MutableLiveData<PdaProduct>()
    val amount = MutableLiveData<String>()
    val purchPrice = MutableLiveData<String>()
    val purchMoney = MutableLiveData<String>()
    val isEditPriceAble = MutableLiveData<Boolean>()
    val isSupportLocation = MutableLiveData<Boolean>()
    val deptCode = MutableLiveData<String>()
    val enabled = MutableLiveData<Boolean>(true)
    val loading = MutableLiveData<Boolean>(false)

    /** Characters typed into the remark. */
    val remarkCount = ObservableField<Int>(0)

    fun setRemarkCount(count: Int) {
        remarkCount.set(count)
    }

    override fun getRequests(): List<JetpackBaseViewModel>? = null
}
