package com.daldenia.app.pick.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pick.R
import com.daldenia.app.pick.model.PdaPdaPickBill
import com.daldenia.app.pick.ui.mvvm.request.BasePickBillRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2

/**
 * What the pick bill list and the recheck bill list share: the paged bill list, its receiver
 * reload, the reloads when the date range changes, and the reload when a bill screen reports a save.
 */
abstract class PdaPickFilterBillListActivity<B : ViewDataBinding, T : PdaPickBaseBillListViewModel> :
    PdaPickBaseBillListActivity<B, T>() {

    /** The page view model's request, which loads the bills and the receivers. */
    abstract fun billRequest(): BasePickBillRequest<*>

    /** Shows the bills in list, loaded page by page from page 1. */
    fun setupBillRecyclerView(list: BBSRecyclerView2<PdaPdaPickBill>, adapter: JPRecyclerViewLoadMoreAdapter<PdaPdaPickBill>) {
        bbsRecyclerView = list
        bbsRecyclerView.setBBSAdapter(adapter)
            .setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setAutoRefresh(false)
            .setStartPage(1)
            .setNoDataIcon(R.drawable.pda_pick_no_data_icon)
            .setBBSRequestListener(object : AbsBBSRecyclerView.BBSRequestListener {
                override fun onPageChanged(page: Int) {}

                override fun onRequest(isRefresh: Boolean, page: Int) {
                    billRequest().queryBillList(page, false)
                }
            }).build()
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        observe(mPageViewModelPda.listData, Observer {
            // The first page has been shown; from now on onResume refreshes the list.
            mPageViewModelPda.firstLoad().value = false
        })
        // A new date range or state filter reloads the bills from the first page.
        observe(mPageViewModelPda.time, Observer { if (it != null) refreshList() })
        bbsRecyclerView.recyclerView.post { refreshList() }
    }

    /**
     * Reloads the receiver list of the current receiver type: departments for type 0, customers
     * for the others.
     */
    override fun reloadData() {
        if (mPageViewModelPda.acceptorType.value == 0) {
            billRequest().loadAcceptorDepartments()
        } else {
            billRequest().loadAcceptorBatches()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    /** Opens the bill's screen of the given class, which reports a save with RESULT_OK. */
    fun openBill(target: Class<out Activity>, bill: PdaPdaPickBill) {
        val intent = Intent(mContext, target)
        intent.putExtra("billNumber", bill.billNumber)
        startActivityForResult(intent, REQUEST_DETAIL)
    }
}
