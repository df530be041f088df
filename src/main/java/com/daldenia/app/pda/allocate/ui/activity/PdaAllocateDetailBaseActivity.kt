package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDetailBaseViewModel
import com.daldenia.app.pda.model.PdaAllocateBillListFilterType
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2

/**
 * Base of the allocate detail screens (拨出单详情, 拨入验收): one page view model, a list of bill
 * items in a BBSRecyclerView2, the remark input, the result of the product edit screen and the
 * filter of the item list by how far it is checked.
 */
abstract class PdaAllocateDetailBaseActivity<B : ViewDataBinding, VM : PdaAllocateDetailBaseViewModel> :
    JPBaseActivity<B>(), AppSimpleInputBottomDialog.InputConfirmListener {

    companion object {
        /** Request code of the product edit screen opened from a list item. */
        const val REQUEST_PRODUCT_EDIT = 131075
        const val KEY_BILL_ID = "key_bill_id"
        const val KEY_BILL_NUM = "key_bill_num"
    }

    lateinit var mPageViewModel: VM

    lateinit var mAdapter: JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem>

    /** The view the filter menu drops down from; set by initFilterView. */
    var mFiliterView: View? = null

    val mBinding: B
        get() = binding

    abstract fun getPageViewModel(): VM

    abstract fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem>

    abstract fun getBBSRecyclerView(): BBSRecyclerView2<PdaAllocateDetailItem>

    /** Sets mFiliterView. */
    abstract fun initFilterView()

    /** The page's own observers, added after the list observers of the base. */
    abstract fun observeLiveData()

    /** The edit screen (REQUEST_PRODUCT_EDIT) returned this result. */
    abstract fun handleProductEditResult(it: Intent?)

    /** The remark typed into the input dialog. */
    abstract fun saveInputRemark(tag: String?, content: String?)

    open fun isAddItemDecoration(): Boolean = true

    override fun getViewModel(): VM {
        mPageViewModel = getPageViewModel()
        return mPageViewModel
    }

    /** The bill this screen shows, from the extras it was opened with. */
    open fun getBillNo(): String? {
        return intent?.getStringExtra(KEY_BILL_ID) ?: intent?.getStringExtra(KEY_BILL_NUM)
    }

    override fun initView(view: View?) {
        super.initView(view)
        mAdapter = getAdapter()
        val recyclerView = getBBSRecyclerView()
        recyclerView.setBBSAdapter(mAdapter)
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        if (isAddItemDecoration()) {
            recyclerView.addDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
        initFilterView()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        observe(mPageViewModel.sourceList, Observer {
            refreshData()
        })
        observe(mPageViewModel.notifyCurrentListChanged, Observer {
            mAdapter.notifyDataSetChanged()
        })
        observeLiveData()
    }

    /**
     * Recounts the statistics of all items and shows the list again; subclasses put the items
     * of the current filter into the adapter after this.
     */
    open fun refreshData() {
        mPageViewModel.updateDataListDesc(mPageViewModel.sourceList.value)
        mPageViewModel.listData.value = ListDataModel(mPageViewModel.sourceList.value, false)
    }

    /**
     * Drops a menu of the three check states from mFiliterView; each tap switches that state on
     * or off in filterList (at least one stays on).
     */
    open fun showFilterView() {
        val anchor = mFiliterView ?: return
        val selected = ArrayList(mPageViewModel.filterList.value ?: emptyList())
        val types = PdaAllocateBillListFilterType.values()
        val menu = PopupMenu(this, anchor)
        types.forEachIndexed { index, type ->
            menu.menu.add(0, index, index, type.title).apply {
                isCheckable = true
                isChecked = selected.contains(type)
            }
        }
        menu.setOnMenuItemClickListener { item ->
            val type = types[item.itemId]
            if (selected.contains(type)) {
                if (selected.size > 1) {
                    selected.remove(type)
                }
            } else {
                selected.add(type)
            }
            // Kept in the order of the enum, so the default list compares equal.
            mPageViewModel.filterList.value = types.filter { selected.contains(it) }.toMutableList()
            true
        }
        menu.show()
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        saveInputRemark(value, input)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PRODUCT_EDIT && resultCode == Activity.RESULT_OK) {
            handleProductEditResult(data)
        }
    }
}
