package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.basic.base.jetpack.livedata.UnPeekLiveData
import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.check.ui.mvvm.request.BillRequest
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.model.PdaResult
import params.PdaPermissionParams

/**
 * A return-to-supplier bill (退货返厂) being made or edited: the bill, its goods, the goods a scan
 * found, and the answer of a save or audit.
 */
class PdaCheckRefundAddBillViewModel : JPBaseViewModel() {

    val request = BillRequest(this)

    val title = ObservableField<String>()
    val actions = MutableLiveData<ActionList>()
    val bill = MutableLiveData<PdaBill>()
    val listData = MutableLiveData<ListDataModel>()
    val scanGoodsInfo = UnStickyMutableLiveData<String>()

    /** The bill may be edited (hints show, state and week rows hide). */
    val flag = MutableLiveData<Boolean>(true)

    val pdaResult = UnPeekLiveData<PdaResult<Any>>()

    /** The goods that the last scan or search found; null when none. */
    val specification = MutableLiveData<PdaProductSpecification?>()

    /** "1" saved, "2" audited, null failed. */
    val saveOrAuditResult = MutableLiveData<String?>()

    /** The permissions loaded for this bill. */
    var permission: PdaPermissionParams? = null

    /** A goods query of a contract manager is running. */
    var queryGoods = false

    init {
        listData.value = ListDataModel(null, true)
    }

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
