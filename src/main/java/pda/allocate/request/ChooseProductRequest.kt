package pda.allocate.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateChooseProductViewModel

class ChooseProductRequest constructor(viewModel: PdaAllocateChooseProductViewModel)
    : JetpackBaseViewModel() {

    /**
     * Keeps a private reference to the constructor's view model; nothing outside this class can
     * reach it.
     */
    private val chooseProductViewModel = viewModel

    @SuppressLint("CheckResult")
    fun search(searchStr: String?) {
        // The goods of the bill's out department that match the text; the chooser shows
        // specificationList.
        chooseProductViewModel.productRequest.querySpecificationList(
            1, searchStr, null, chooseProductViewModel.deptCode, true, 2
        )
    }

}
