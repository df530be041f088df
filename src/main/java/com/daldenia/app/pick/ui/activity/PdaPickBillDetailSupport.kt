package com.daldenia.app.pick.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import callback.ConfirmCallback
import com.quarinex.common.dialog.BaseConfirmDialog

// What the recheck, send and pick screens share: the bill number the list hands in, a question
// before a step, and closing with a result once the bill is saved.

/** Asks [message] with cancel and OK; OK runs [onConfirm], cancel does nothing. */
internal fun confirmThen(manager: FragmentManager, message: String, onConfirm: () -> Unit) {
    BaseConfirmDialog.newInstance(message, true, object : ConfirmCallback {
        override fun onConfirm() {
            onConfirm()
        }

        override fun onCancel() {
        }
    }).show(manager, "")
}

/** Puts the "billNumber" extra into the view model; without one, tells [missingMessage] and closes. */
internal fun PdaPickBaseBillDetailActivity<*, *>.takeBillNumber(missingMessage: String) {
    val billNumber = intent.getStringExtra("billNumber")
    if (!billNumber.isNullOrEmpty()) {
        (mPageViewModelPda.billNumber as MutableLiveData<String>).value = billNumber
    } else {
        showToastDialog(missingMessage, callback = { finishActivity() })
    }
}

/** Once the bill is saved, tells [message] and closes with RESULT_OK, so the list reloads. */
internal fun PdaPickBaseBillDetailActivity<*, *>.closeWhenSaved(message: String) {
    observeLiveData(mPageViewModelPda.success, Observer {
        showToastDialog(message, callback = {
            val result = Intent()
            result.putExtra("KEY_SAVE_SUCCESS", true)
            setResult(Activity.RESULT_OK, result)
            finishActivity()
        })
    })
}
