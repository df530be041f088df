/*
 * Holds the department view model it was built with and, at construction, creates one PdaApi
 * service through KRetrofitFactory.
 */
package pda.allocate.request

import app.pda.api.PdaApi
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel
import network.KRetrofitFactory

class DepartmentRequest constructor(viewModel: PdaAllocateDepartmentViewModel) :
    JetpackBaseViewModel() {

    private val departmentViewModel = viewModel
    /**
     * The service is created once for each request object.
     */
    private val api: PdaApi = KRetrofitFactory.createService(PdaApi::class.java)


}
