package com.daldenia.app.pick.ui.fragment

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import callback.ConfirmCallback
import com.daldenia.app.pick.dialog.PdaPickDetailGoodsAmountInputDialog
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.quarinex.common.utils.KeyboardUtils2

/*
 * Listeners of the recheck goods list (PdaPickRepeatCheckBillDetailFragment).
 */

/** Tap on a line's count: asks for the rechecked amount and applies it through the adapter. */
class CountLabelClickListener(
    private val adapter: PdaPickRepeatCheckBillDetailFragment.RepeatCheckAdapter,
    private val info: PdaPickBillInfo?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val line = info ?: return
        val activity = findActivity(v.context) ?: return
        PdaPickDetailGoodsAmountInputDialog.AmountInputBuilder()
            .setTitle("复核数量")
            .setText2(line.pickAmount.toString())
            .setDesc("${line.distAmount}")
            .setCallback2(object : PdaPickDetailGoodsAmountInputDialog.AmountCallback {
                override fun validate(amount: Int): Boolean {
                    return adapter.updatePickAmount(amount, line, false)
                }
            })
            .build()
            .show(activity.supportFragmentManager, null)
    }

    private fun findActivity(context: Context?): FragmentActivity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }
}

/** The single-button tip dialog ("复核数量不得大于拣货数量"): closing it needs no action. */
class ConfirmDialogCallback : ConfirmCallback

/**
 * Keeps exactly one line marked as the scanned one: the newly checked line is marked and the
 * previous one cleared.
 */
object CheckedBillCallback : Observer<PdaPickBillInfo?> {
    private var lastChecked: PdaPickBillInfo? = null

    override fun onChanged(value: PdaPickBillInfo?) {
        if (value === lastChecked) return
        lastChecked?.itemSelected = false
        value?.itemSelected = true
        lastChecked = value
    }
}

/** Tap on the empty list: closes the soft keyboard so the scanner input has the screen. */
class EmptyClickCallback : View.OnClickListener {
    override fun onClick(v: View) {
        KeyboardUtils2.hideSoftInput(v)
    }
}
