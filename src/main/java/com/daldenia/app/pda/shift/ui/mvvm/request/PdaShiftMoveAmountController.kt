/*
 * Validates and changes the move amount and the in and out locations held in the view model's info
 * LiveData for a shift-product edit screen. The amount buttons and validateMove check the out
 * location, the stock maximum held in max and a non-negative amount. Each failed check shows its
 * require message and stops without changing info. applyLocation merges a location picked on the
 * location list screen into info, clearing the amount when it exceeds that location's movable
 * stock.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.content.Intent
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductInOrOutLocationListActivity
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel

class PdaShiftMoveAmountController(private val viewModel: PdaShiftProductEditViewModel) : JetpackBaseViewModel() {

    /**
     * 增加数量
     */
    fun increaseAmount() {
        try {
            requireNotNull(viewModel.info.value?.outLocatioin) { "请先选择移出储位" }
            // The next amount must not pass max truncated to Int: with max 5, amount 4 becomes 5
            // but amount 5 is rejected. A null max counts as 0, which blocks any increase.
            require((viewModel.info.value?.amount ?: 0) + 1 <= (viewModel.max.value?.toInt() ?: 0)) { "移出数量不能大于库存数量" }
        } catch (e: Exception) {
            showErrorMessage(e.message)
            return
        }
        // The info object is mutated in place and then re-posted so its observers are notified.
        viewModel.info.postValue(viewModel.info.value?.apply { this.amount++ })
    }

    /**
     * 减少数量
     */
    fun decreaseAmount() {
        try {
            requireNotNull(viewModel.info.value?.outLocatioin) { "请先选择移出储位" }
            // Stops the amount going below zero, so an amount of 0 stays 0.
            require((viewModel.info.value?.amount ?: 0) - 1 >= 0) { "" }
        } catch (e: Exception) {
            showErrorMessage(e.message)
            return
        }
        viewModel.info.postValue(viewModel.info.value?.apply { this.amount-- })
    }

    fun validateMove(): Boolean {
        try {
            requireNotNull(viewModel.info.value?.outLocatioin) { "移出储位不能为空" }
            requireNotNull(viewModel.info.value?.inLocation) { "移入储位不能为空" }
            // Locations are compared by locationCode, so two distinct objects with the same code
            // still count as a duplicate.
            require(viewModel.info.value?.inLocation?.locationCode != viewModel.info.value?.outLocatioin?.locationCode) { "移入移出储位不能重复，请重新选择" }
            require((viewModel.info.value?.amount ?: 0) > 0) { "移出数量必须大于0" }
            return true
        } catch (e: IllegalArgumentException) {
            showErrorMessage(e.message)
            return false
        }
    }

    fun applyLocation(intent: Intent?) {
        // Nothing changes if the Intent carries no location.
        PdaShiftProductInOrOutLocationListActivity.getLocationInfo(intent)?.also { location ->
            // 1 为移入储位，其余为移出储位
            when (PdaShiftProductInOrOutLocationListActivity.getDirection(intent)) {
                1 -> {
                    viewModel.info.setValue(viewModel.info.value?.apply {
                        inLocation = location
                    })
                }
                else -> {
                    viewModel.info.setValue(viewModel.info.value?.apply {
                        outLocatioin = location;
                        // 移出数量超过最大的可移出库存量 则默认为0
                        if (this.amount > location.moveEnableAmount.toInt()) {
                            this.amount = 0
                        }
                    })
                }
            }
        }
    }

}
