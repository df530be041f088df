/*
 * Shows the goods lines of a pick bill and lets the user change each line's picked amount with
 * plus, minus, typed input or a reset to unpicked. It shares the hosting screen's
 * PdaPickBillDetailViewModel. Every accepted change goes through updatePickAmount, which writes
 * the line and posts notifyCurrentListChanged so the header counts are recounted. Full adapter
 * refreshes are reported back as dataChanged through a registered observer, which is removed in
 * onDestroy. initViewModel must run before getDataBindingConfig, since the lateinit pageViewModel
 * is read there.
 */
package com.daldenia.app.pick.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseFragment
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.dialog.BaseConfirmDialog
import com.daldenia.app.pick.ui.activity.confirmThen
import com.quarinex.component.util.ScreenUtils
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickBillDetailFragmentLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickBillDetailItemLayoutBinding
import com.daldenia.app.pick.dialog.PdaPickDetailGoodsAmountInputDialog
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import kotlin.math.max
import router.Route

/**
 * 拣货单商品列表页：显示拣货单详情的商品行（共用所在页面的 PdaPickBillDetailViewModel），可逐行加减、
 * 输入或还原拣货数量。
 */
@Route(path = "pdapickbillinfolistfragemnt")
class PdaPickBillDetailFragment : JPBaseFragment<PdaPickBillDetailFragmentLayoutBinding>() {

    private lateinit var pageViewModel: PdaPickBillDetailViewModel
    private var tabIndex = 0

    private lateinit var bbsRecyclerView: BBSRecyclerView2<PdaPickBillInfo>
    private lateinit var adapter: PickAdapter

    companion object {
        fun newInstance(tab: Int?): PdaPickBillDetailFragment {
            val fragment = PdaPickBillDetailFragment()
            val bundle = Bundle()
            // A null tab leaves "tab" out of the bundle, and getInt then falls back to 0.
            tab?.let { bundle.putInt("tab", it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_pick_bill_detail_fragment_layout

    override fun getDataBindingConfig(): DataBindingConfig {
        // tabIndex is 0 when there are no arguments or no "tab" key, so the first tab is the
        // default.
        tabIndex = arguments?.getInt("tab") ?: 0
        return DataBindingConfig(getLayoutId())
            .addBindingVariable(BR.vm, pageViewModel)
            .addBindingVariable(BR.tab, tabIndex)
    }

    override fun initViewModel(): JPBaseViewModel {
        // Shared with the hosting detail screen, so both see the same lines and amounts.
        pageViewModel = getActivityViewModel(PdaPickBillDetailViewModel::class.java)
        return pageViewModel
    }

    override fun initView(view: View?) {
        super.initView(view)
        @Suppress("UNCHECKED_CAST")
        bbsRecyclerView = getBinding().recyclerView as BBSRecyclerView2<PdaPickBillInfo>
        // Adds 20dp, converted to pixels, of bottom padding so the last row does not sit on the
        // bottom edge.
        bbsRecyclerView.recyclerView.setPadding(0, 0, 0, ScreenUtils.dip2px(mContext, 20f))
        adapter = PickAdapter(mContext)
        // Registered before the adapter is attached. Only onChanged is overridden, so only
        // whole-list notifications post dataChanged and item-range changes do not.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        // Refresh and load-more are off because the rows are pushed from the view model rather
        // than fetched page by page.
        bbsRecyclerView.setBBSAdapter(adapter).setRefreshEnable(false).setLoadMoreEnable(false)
            .setInitStatus(1).setEmptyText("暂无商品")
            .setEmptyImageRes(R.drawable.pda_pick_no_data_icon)
            .setEmptyClickCallback(EmptyClickCallback())
            .build()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // CheckedBillCallback marks the newly checked line and clears the previous one, so at most
        // one row shows as scanned.
        observe(pageViewModel.checkedBillInfo, CheckedBillCallback)
    }

    /**
     * Returns false only when the amount is above the allocated amount; a null line or an unchanged
     * amount is accepted without any change.
     */
    fun updatePickAmount(amount: Int, info: PdaPickBillInfo?, useConfirmDialog: Boolean = true): Boolean {
        // For a null line it returns true and changes nothing.
        if (info == null) return true
        // An unchanged amount is accepted without posting anything. For example, a minus tap at 0
        // clamps to 0, matches the current amount and returns here.
        if (info.pickAmount == amount) return true
        // Example: with distAmount 5 and pickAmount 5, a plus tap asks for 6, and 6 > 5 fails. The
        // line stays at 5 and the method returns false.
        if (amount > info.distAmount) {
            pageViewModel.showFailSound.postValue(true)
            // The typed-input path passes false, so the rejection shows as a toast instead of a
            // second dialog.
            if (useConfirmDialog) {
                BaseConfirmDialog.newInstanceWithOptions(
                    "拣货数量不得大于分配数量", false, false, ConfirmDialogCallback()
                ).show(childFragmentManager, "")
            } else {
                showToast("拣货数量不得大于分配数量")
            }
            return false
        }
        // Setting picking together with the amount marks the line as worked on. Posting
        // notifyCurrentListChanged afterwards makes statisticsArray recount on the main thread.
        info.pickAmount = amount
        info.picking = true
        pageViewModel.notifyCurrentListChanged.postValue(true)
        return true
    }

    inner class PickAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>(context) {

        /**
         * All rows return this one view type, so getLayoutRes always picks the item layout for
         * them.
         */
        private val itemViewType = 0x0002001f

        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == itemViewType) return R.layout.pda_pick_bill_detail_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun getItemType(position: Int): Int = itemViewType

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding !is PdaPickBillDetailItemLayoutBinding) return
            // The element can be null, which is why each click handler checks item first.
            val item = data[position]
            binding.vm = item
            // isLast is true only for the final row.
            binding.isLast = position == dataSize - 1
            binding.divider.setOnClickListener {
                item ?: return@setOnClickListener
                // Only after confirmation does the line go back to unpicked with amount 0, and the
                // header counts are then refreshed.
                confirmThen(childFragmentManager, "是否确认还原到未拣状态，还原后已拣数量将清零") {
                    item.picking = false
                    item.pickAmount = 0
                    pageViewModel.notifyCurrentListChanged.postValue(true)
                }
            }
            binding.thirdDivider.setOnClickListener {
                // Plus has no cap here; updatePickAmount rejects any amount above distAmount.
                item?.let { updatePickAmount(it.pickAmount + 1, it) }
            }
            binding.secondDivider.setOnClickListener {
                // Minus is clamped at 0, so amounts never go negative.
                item?.let { updatePickAmount(max(0, it.pickAmount - 1), it) }
            }
            binding.contentLayout.setOnClickListener {
                item ?: return@setOnClickListener
                PdaPickDetailGoodsAmountInputDialog.AmountInputBuilder()
                    .setTitle("拣货数量")
                    .setText2(item.pickAmount.toString())
                    .setDesc("${item.distAmount}")
                    .setCallback2(object : PdaPickDetailGoodsAmountInputDialog.AmountCallback {
                        override fun validate(amount: Int): Boolean {
                            // Returns updatePickAmount's result, so the input dialog sees false
                            // for an amount above the allocated one.
                            return updatePickAmount(amount, item, false)
                        }
                    }).build().show(childFragmentManager, null)
            }
        }

        /**
         * There is no header or footer because paging is off.
         */
        override fun isHeaderEnabled(): Boolean = false

        override fun isFooterEnabled(): Boolean = false
    }

    /**
     * A property initializer, so it already exists when initView registers it, which happens after
     * construction.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            pageViewModel.dataChanged.postValue(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before initView assigned the adapter.
        if (this::adapter.isInitialized) adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }
}
