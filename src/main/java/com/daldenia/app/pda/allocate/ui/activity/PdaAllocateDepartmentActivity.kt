/*
 * initData reads the scene values and the codes to leave out from the intent, initView builds the
 * list, and bindData observes departmentList and loads the first page at once. Every load passes
 * the trimmed search text together with those three values, so the confirm button only changes the
 * text it searches with. A tap on a store sets RESULT_OK and closes the screen.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel
import com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBinding
import com.daldenia.app.pda.model.PdaDepartment
import router.Route

/**
 * Picks a store for the allocate screens. Extras: key_department_scene (which stores the user may
 * pick, see PdaProductRequest.queryDepartmentList), key_allocate_scene (1 拨出, 2 拨入; default 1)
 * and key_filter_codes (stores left out, e.g. the other side of the bill). A tap on a store
 * returns it under key_department; confirm searches with the typed text.
 */
@Route(path = "pdadepartmentlist")
class PdaAllocateDepartmentActivity : JPBaseActivity<PdaAllocateDepartmentLayoutBinding>() {

    companion object {
        const val KEY_DEPARTMENT = "key_department"
        const val KEY_DEPARTMENT_SCENE = "key_department_scene"
        const val KEY_ALLOCATE_SCENE = "key_allocate_scene"
        const val KEY_FILTER_CODES = "key_filter_codes"
    }

    private lateinit var mPageViewModel: PdaAllocateDepartmentViewModel

    /**
     * The default of 2 applies when the extra is missing and also when it is 0.
     */
    private var departmentScene = 2
    /**
     * The default of 1 applies only when the extra is missing.
     */
    private var allocateScene = 1
    /**
     * This stays null when the caller passes no codes.
     */
    private var filterCodes: List<String>? = null

    inner class DepartmentClickHandler {
        fun onBackClick(view: View?) {
            finish()
        }

        fun onConfirmClick(view: View?) {
            loadDepartments()
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_allocate_department_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateDepartmentViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, DepartmentClickHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // takeIf turns 0 into null, so an extra of 0 gives 2, while 3 stays 3.
        departmentScene = intent?.getIntExtra(KEY_DEPARTMENT_SCENE, 2)?.takeIf { it != 0 } ?: 2
        // Unlike departmentScene, a value of 0 passes through unchanged.
        allocateScene = intent?.getIntExtra(KEY_ALLOCATE_SCENE, 1) ?: 1
        filterCodes = intent?.getStringArrayListExtra(KEY_FILTER_CODES)
    }

    override fun initView(view: View?) {
        super.initView(view)
        getBinding().recyclerView.setBBSAdapter(PdaPickAdapter<PdaDepartment>(
                this, R.layout.pda_allocate_department_item_layout) { department ->
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_DEPARTMENT, department))
            finish()
        })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        observe(mPageViewModel.departmentList, Observer { list ->
            mPageViewModel.listData.value = ListDataModel(list, true)
        })
        // The first load runs right away, with whatever searchStr holds at this point.
        loadDepartments()
    }

    private fun loadDepartments() {
        // A null search text stays null after ?.trim(); the text is passed along with the allocate
        // scene, the store scene and the codes left out.
        mPageViewModel.productRequest.queryDepartmentList(
            mPageViewModel.searchStr.get()?.trim(),
            allocateScene,
            departmentScene,
            filterCodes
        )
    }
}
