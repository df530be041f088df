/*
 * Lists a supplier's purchase orders for a department and returns the one picked, with its lines.
 * Each search copies the search field into billKey and asks the request for the orders, reading
 * the supplier and department from the intent every time. A tap asks the request for that order's
 * detail. When order is set, the screen returns it under KEY_ORDER and closes.
 */
package com.daldenia.app.pda.check.ui.activity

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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel
import com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBinding
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.utils.PdaScanHelper
import router.Route

/**
 * Purchase orders (采购订单) a receiving bill can follow: the supplier's orders for the department
 * that match the typed or scanned number; a tap loads the order's lines and returns it; read it
 * with getOrder.
 */
@Route(path = "checkpurchaseorderlist")
class PdaCheckOrderListActivity : JPBaseActivity<PdaCheckPurchaseOrderListLayoutBinding>() {

    companion object {
        const val KEY_SUPPLIER_CODE = "key_supplier_code"
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_ORDER = "key_order"

        /** Opens the supplier's orders for the department; the chosen order comes to requestCode. */
        fun start(activity: Activity, requestCode: Int, supplierCode: String?, deptCode: String?) {
            // The route string must equal the @Route path above for the router to open this
            // screen.
            Router.getInstance().build("checkpurchaseorderlist")
                .withString(KEY_SUPPLIER_CODE, supplierCode)
                .withString(KEY_DEPT_CODE, deptCode)
                .navigation(activity, requestCode)
        }

        /** The order chosen, with its lines, or null when the result carries none. */
        fun getOrder(data: Intent?): PdaBill? = data?.getParcelableExtra(KEY_ORDER)
    }

    private lateinit var mPageViewModel: PdaCheckPurchaseOrderListViewModel

    override fun getLayoutId(): Int = R.layout.pda_check_purchase_order_list_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckPurchaseOrderListViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, OrderListClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // A tap only starts loading the order's detail; the screen closes later, from the order
        // observer in bindData.
        binding.recyclerView.setBBSAdapter(PdaPickAdapter<PdaBill>(
                this, R.layout.pda_check_purchase_order_list_item_layout) { mPageViewModel.request.loadOrderDetail(it) })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // search reads the field itself, so the scanner or Enter key hands it no text.
        PdaScanHelper.bindKeyListeners(binding.etSearch) {
            search()
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // Each value posted to order is put into the result as it is, and the screen closes.
        observe(mPageViewModel.order, Observer { order ->
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_ORDER, order))
            finish()
        })
        // Every bindData searches, after recreation too, with the field's current text.
        search()
    }

    private fun search() {
        // billKey takes the raw, untrimmed text; loadOrders is not given the key, so billKey is
        // set before the call.
        mPageViewModel.billKey.set(binding.etSearch.text?.toString())
        // The supplier and department come from the intent on every call; a caller that passed
        // none sends null.
        mPageViewModel.request.loadOrders(intent.getStringExtra(KEY_SUPPLIER_CODE), intent.getStringExtra(KEY_DEPT_CODE), 1)
    }

    inner class OrderListClickHandler {
        /** 搜索 */
        fun onActionClick(view: View) {
            search()
        }

        fun onClearClick(view: View) {
            // Emptying the field means the next search sets billKey to an empty string.
            binding.etSearch.setText("")
            search()
        }
    }
}
