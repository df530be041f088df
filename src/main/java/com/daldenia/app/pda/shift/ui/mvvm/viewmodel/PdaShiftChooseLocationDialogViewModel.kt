package com.daldenia.app.pda.shift.ui.mvvm.viewmodel

import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationAllListActivity

/**
 * The default out (direction other than 1) or in (1) location of a move bill, as the dialog
 * shows it before it is confirmed.
 */
class PdaShiftChooseLocationDialogViewModel : JPBaseViewModel() {

    val request = ChooseLocationRequest()

    var direction = 0

    val title = ObservableField<String>()

    val desc = ObservableField<String>()

    val location = MutableLiveData<PdaShiftLocationInfo?>()

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)

    inner class ChooseLocationRequest : JetpackBaseViewModel() {

        /** The location picked on the location list becomes the dialog's location. */
        fun handleResult(data: Intent?) {
            val picked = PdaShiftLocationAllListActivity.parseLocation(data) ?: return
            location.value = PdaShiftLocationInfo().apply {
                locationCode = picked.locationCode
                locationName = picked.locationName
                deptCode = picked.deptCode
                stockAmount = picked.stockAmount
            }
        }
    }
}
