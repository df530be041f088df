/*
 * Gives BasePickBillRequest a fixed bill state of 1 for the repeat-check list. PickBillListRequest
 * reads its state from the view model instead.
 */
package pda.pick.request

import com.daldenia.app.pick.ui.mvvm.request.BasePickBillRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel

class PickRepeatCheckBillListRequest constructor(viewModel: PdaPickRepeatCheckBillListViewModel) :
    BasePickBillRequest<PdaPickRepeatCheckBillListViewModel>(viewModel) {

    override fun getBillState(): Int = 1
}
