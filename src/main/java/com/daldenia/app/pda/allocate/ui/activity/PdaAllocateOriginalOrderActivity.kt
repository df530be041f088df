/*
 * Lists allocate orders for a pair of departments, filtered by a search key, and returns the one
 * tapped together with its detail. start passes the out and in department codes and the out
 * department type. bindData stores them in the view model, subscribes to its bill, then runs a
 * first search. A tap does not return at once: the adapter's callback asks the request to load
 * that bill's detail. Only when bill is posted does the observer set RESULT_OK with the bill under
 * KEY_BILL and finish.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOriginalOrderViewModel
import com.daldenia.app.pda.databinding.PdaAllocateOriginalOrderLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.utils.PdaScanHelper
import router.Route

/**
 * Allocate orders (原单) to make an out bill from: the approved orders that match the typed key
 * and the bill's departments; a tap loads the order's detail and returns it; read it with
 * getBill.
 */
@Route(path = "padallocateoriginallist")
class PdaAllocateOriginalOrderActivity : JPBaseActivity<PdaAllocateOriginalOrderLayoutBinding>() {

    companion object {
        const val KEY_OUT_DEPT_CODE = "key_out_dept_code"
        const val KEY_IN_DEPT_CODE = "key_in_dept_code"
        const val KEY_OUT_DEPT_TYPE = "key_out_dept_type"
        const val KEY_BILL = "key_bill"

        /** Opens the orders of the two departments; the chosen order comes to requestCode. */
        fun start(activity: Activity, requestCode: Int, outDeptCode: String?, inDeptCode: String?, outDeptType: String?) {
            Router.getInstance().build("padallocateoriginallist")
                .withString(KEY_OUT_DEPT_CODE, outDeptCode)
                .withString(KEY_IN_DEPT_CODE, inDeptCode)
                .withString(KEY_OUT_DEPT_TYPE, outDeptType)
                .navigation(activity, requestCode)
        }

        /** The order chosen, with its lines, or null when the result carries none. */
        fun getBill(data: Intent?): PdaAllocateBill? = data?.getParcelableExtra(KEY_BILL)
    }

    /**
     * Created in initViewModel, which must run before getDataBindingConfig, initView's tap
     * callback and bindData read it.
     */
    private lateinit var mPageViewModel: PdaAllocateOriginalOrderViewModel

    override fun getLayoutId(): Int = R.layout.pda_allocate_original_order_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateOriginalOrderViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickCallback())
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.recyclerView.setBBSAdapter(PdaPickAdapter<PdaAllocateBill>(
                this, R.layout.pda_allocate_original_order_item_layout) { mPageViewModel.request.loadBillDetail(it) })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // The scanner's enter key on the search field runs the same search as the search button.
        PdaScanHelper.bindKeyListeners(binding.searchEdit) {
            search()
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.outDeptCode.set(intent.getStringExtra(KEY_OUT_DEPT_CODE))
        mPageViewModel.inDeptCode.set(intent.getStringExtra(KEY_IN_DEPT_CODE))
        mPageViewModel.outDeptType.set(intent.getStringExtra(KEY_OUT_DEPT_TYPE))
        // Each value posted to bill ends the screen with RESULT_OK, null included; a null bill
        // reaches the caller as a null from getBill.
        observe(mPageViewModel.bill, Observer { bill ->
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_BILL, bill))
            finish()
        })
        // The first search uses whatever the field holds, which is empty on a fresh screen, so the
        // first request carries an empty search key.
        search()
    }

    private fun search() {
        // The key is read from the field at each search, so text typed but not yet searched is
        // picked up here.
        mPageViewModel.searchStr.set(binding.searchEdit.text?.toString())
        mPageViewModel.request.loadBillList(1, true)
    }

    inner class ClickCallback {
        /** The clear icon of the search field. */
        fun onFirstClick(view: View) {
            // Both the view model key and the field are cleared, but no new search runs until the
            // user asks for one.
            mPageViewModel.searchStr.set("")
            binding.searchEdit.setText("")
        }

        /** 搜索 */
        fun onSecondClick(view: View) {
            search()
        }
    }
}
