/*
 * Reports back to the out-home view model by writing a fixed status text into its name value.
 */
package pda.allocate.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel

class OutHomeRequest constructor(viewModel: PdaAllocateOutHomeViewModel) : JetpackBaseViewModel() {

    private val outHomeViewModel = viewModel

    /**
     * 返回数据成功
     */
    @SuppressLint("CheckResult")
    fun notifyReturnSuccess(activityId: String?) {
        // Each call writes the same text, whatever activityId is passed.
        outHomeViewModel.name.value = "返回数据成功"
    }
}
