/*
 * Gives PageSceneRequest a fixed page scene of 2 for the repeat-check bill detail view model.
 */
package pda.pick.request

import com.daldenia.app.pick.ui.mvvm.request.PageSceneRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel

class PickRepeatCheckBillDetailRequest constructor(viewModel: PdaPickRepeatCheckBillDetailViewModel) :
    PageSceneRequest<PdaPickRepeatCheckBillDetailViewModel>(viewModel) {

    /**
     * The value ignores all view model state.
     */
    override fun getPageScene(): Int = 2
}
