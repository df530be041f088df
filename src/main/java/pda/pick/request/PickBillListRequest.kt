/*
 * Gives BasePickBillRequest a bill state through getBillState, derived from the current state
 * value of the list view model.
 */
package pda.pick.request

import com.daldenia.app.pick.ui.mvvm.request.BasePickBillRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel

class PickBillListRequest constructor(viewModel: PdaPickBillListViewModel) :
    BasePickBillRequest<PdaPickBillListViewModel>(viewModel) {

    override fun getBillState(): Int {
        // Example: state 2 gives -1 and state 1 gives 0. Any other value, null included, falls to
        // the else branch and gives -2.
        return when (viewModel.state.value) {
            2 -> {
                -1
            }
            1 -> {
                0
            }
            else -> {
                -2
            }
        }
    }
}
