/*
 * Gives PageSceneRequest the fixed page scene 3 for the send-product view model.
 */
package pda.pick.request

import com.daldenia.app.pick.ui.mvvm.request.PageSceneRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickSendProductViewModel

class PickSendProductRequest constructor(viewModel: PdaPickSendProductViewModel) :
    PageSceneRequest<PdaPickSendProductViewModel>(viewModel) {

    /**
     * The value ignores all view model state.
     */
    override fun getPageScene(): Int = 3
}
