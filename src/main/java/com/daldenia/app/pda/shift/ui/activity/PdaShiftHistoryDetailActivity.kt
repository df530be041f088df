/*
 * Shows one move bill from the history. The history row arrives as a serializable extra, initData
 * stores it in the view model, and bindData asks the view model's request to load the bill's lines
 * by warehouse code and bill number. The layout binds to the view model for the bill's head and
 * totals, and the list uses a plain adapter with refresh and load-more turned off.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.databinding.PdaShiftHistoryDetailLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftDetailResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel
import router.Route

/**
 * One past shift (移位) bill: its number, department and remark, and the goods moved with their
 * amounts and locations.
 */
@Route(path = "pdashifthistorydetail")
class PdaShiftHistoryDetailActivity : JPBaseActivity<PdaShiftHistoryDetailLayoutBinding>() {

    companion object {

        /**
         * Key shared by navigateToDetail and initData; changing one side alone would leave the
         * record null.
         */
        private const val RECORD_KEY = "record"

        /**
         * 跳转 <[PdaShiftHistoryDetailActivity]>
         */
        fun navigateToDetail(context: Context, record: PdaShiftQueryListWithPageResp.Record?) {
            // This path must match the @Route path above.
            Router.getInstance().build("pdashifthistorydetail")
                .withSerializable(RECORD_KEY, record)
                .navigation(context)
        }
    }

    private lateinit var pageViewModel: PdaShiftHistoryDetailViewModel

    override fun getLayoutId(): Int = R.layout.pda_shift_history_detail_layout

    override fun initViewModel(): JPBaseViewModel {
        pageViewModel = getActivityViewModel(PdaShiftHistoryDetailViewModel::class.java)
        return pageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.vm, pageViewModel)
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // The safe cast yields null when the extra is missing or is not a Record, and bindData
        // then reports it.
        val record = intent?.getSerializableExtra(RECORD_KEY) as? PdaShiftQueryListWithPageResp.Record
        pageViewModel.recordDetail.value = record
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The null last argument gives the rows no tap handling; the whole bill is one list, so
        // refresh and load-more stay off.
        getBinding().recyclerView.setBBSAdapter(PdaPickAdapter<PdaShiftDetailResp>(
                this, R.layout.pda_shift_history_detail_item_layout, BR.info, null))
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        val record = pageViewModel.recordDetail.value
        // Without a record there is no bill number to query, so only a toast is shown.
        if (record == null) {
            showToast("单据不存在")
            return
        }
        pageViewModel.request.queryDetail(record.deptCode, record.billNumber)
    }
}
