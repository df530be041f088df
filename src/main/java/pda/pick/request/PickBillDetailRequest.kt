/*
 * Binds a PdaPickBillDetailViewModel to PageSceneRequest, which it extends, and supplies that base
 * type's page scene through an override.
 */
package pda.pick.request

import com.daldenia.app.pick.ui.mvvm.request.PageSceneRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel

class PickBillDetailRequest constructor(viewModel: PdaPickBillDetailViewModel) :
    PageSceneRequest<PdaPickBillDetailViewModel>(viewModel) {

    /** Always scene 1, picking. */
    override fun getPageScene(): Int = 1
}
