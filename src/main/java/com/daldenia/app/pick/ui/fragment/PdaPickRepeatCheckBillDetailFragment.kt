/*
 * Shows the bill items of a repeat check as a list, where each row can change its reviewed amount
 * with plus and minus buttons or have its picked data discarded after a confirm dialog. The view
 * model is taken at activity scope, so other fragments of the same activity share its state, and
 * the optional tab argument reaches the layout as a binding variable. All amount edits go through
 * updatePickAmount, which rejects values above distAmount and posts notifyCurrentListChanged on
 * success. initViewModel must assign pageViewModel before getDataBindingConfig or bindData read
 * it, and initView must create the adapter before onDestroy unregisters its observer.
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
import com.quarinex.component.util.ScreenUtils
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailFragmentLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailItemLayoutBinding
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import callback.ConfirmCallback
import kotlin.math.max
import router.Route

@Route(path = "pdapickrepeatcheckbillinfolistfragemnt")
class PdaPickRepeatCheckBillDetailFragment :
    JPBaseFragment<PdaPickRepeatCheckBillDetailFragmentLayoutBinding>() {

    private lateinit var pageViewModel: PdaPickRepeatCheckBillDetailViewModel;
    private var tabIndex = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        // A null arguments bundle gives 0 through the elvis, and a bundle without "tab"
        // (newInstance with null) also gives 0, since Bundle.getInt defaults to 0.
        tabIndex = arguments?.getInt("tab") ?: 0

        return DataBindingConfig(getLayoutId())
            .addBindingVariable(BR.viewModel, pageViewModel)
            .addBindingVariable(BR.tab, tabIndex)

    }

    override fun initViewModel(): JPBaseViewModel {
        pageViewModel =
            this.getActivityViewModel(PdaPickRepeatCheckBillDetailViewModel::class.java)

        return pageViewModel
    }

    companion object {
        /**
         * Always attaches a bundle, even an empty one, so arguments is never null for fragments
         * made here.
         */
        fun newInstance(tab: Int?): PdaPickRepeatCheckBillDetailFragment {
            val fragment = PdaPickRepeatCheckBillDetailFragment()
            val bundle = Bundle()
            tab?.let {
                bundle.putInt("tab", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    inner class RepeatCheckAdapter(context: Context) :
        JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>(context) {

        /**
         * Does nothing when info is null; on confirm it clears picking, drops the item from the
         * adapter's list and resets pickAmount to 0 on that same object before notifying.
         */
        inner class DiscardClickListener(private val info: PdaPickBillInfo?) : View.OnClickListener {
            override fun onClick(v: View?) {
                info?.let {
                    BaseConfirmDialog.newInstance(
                        "确定要放弃该商品的已拣数据", true, object : ConfirmCallback {
                            override fun onDiscardConfirmed() {
                                info.picking = false
                                data.remove(info)
                                info.pickAmount = 0
                                pageViewModel.notifyCurrentListChanged.postValue(true)
                            }

                            override fun onCancel() {
                            }

                        }
                    ).show(childFragmentManager, "")
                }
            }

        }

        /**
         * The single view type for every row, because getItemType returns it for all positions;
         * other types fall back to the parent layout.
         */
        private val itemViewType = 131103
        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == this.itemViewType) {
                return R.layout.pda_pick_repeat_check_bill_detail_item_layout
            }
            return super.getLayoutRes(viewType);
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaPickRepeatCheckBillDetailItemLayoutBinding) {
                val info = data[position];
                binding.vm = info
                // Only the final row is marked last, e.g. with dataSize 5 only position 4.
                binding.isLast = position == dataSize - 1;
                binding.viewPickingFlag.setOnClickListener(DiscardClickListener(info))

                binding.viewPlus.setOnClickListener {
                    info?.let {
                        // Check type 1 counts up one at a time; any other type fills in the picked amount
                        val canAddAmount =
                            if (pageViewModel.repeatCheckType.value == 1) it.pickAmount + 1 else it.distAmount;

                        // With type 1, pickAmount 3 and distAmount 5 this asks for 4; with any
                        // other type it asks for 5, which returns early if 5 is already set.
                        updatePickAmount(canAddAmount,info);
                    }
                }

                binding.viewMinus.setOnClickListener {
                    info?.let {
                        // Clamped at 0, so a tap at 0 asks for 0 and updatePickAmount returns true
                        // without any change.
                        updatePickAmount(max(0,it.pickAmount-1),info);
                    }
                }

                binding.llCountLabel.setOnClickListener(CountLabelClickListener(this,info));

            }
        }

        /**
         * Returns false only when the request exceeds distAmount, which is reported by dialog or
         * toast according to useConfirmDialog; a null info or an unchanged amount returns true
         * with no side effects.
         */
        fun updatePickAmount(pickAmount: Int = 0, info: PdaPickBillInfo?, useConfirmDialog:Boolean = true): Boolean{
            if(null == info){
                return true;
            }

            if(info.pickAmount == pickAmount){
                return true;
            }


            // Strictly greater: with distAmount 5, a request of 5 passes and 6 is rejected,
            // leaving pickAmount as it was.
            if(pickAmount > info.distAmount){

                if(useConfirmDialog){
                    showConfirmDialog("复核数量不得大于拣货数量");
                }else{
                    showToast("复核数量不得大于拣货数量",)
                }

                return false;
            }

            info.pickAmount =  pickAmount;
            // picking becomes true on any accepted change, including a decrease down to 0.
            info.picking = true
            pageViewModel.notifyCurrentListChanged.postValue(true)

            return true
        }

        override fun getItemType(position: Int): Int {
            return itemViewType
        }

        override fun isHeaderEnabled(): Boolean {
            return false
        }

        override fun isFooterEnabled(): Boolean {
            return false
        }

    }

    /**
     * Null or empty messages show nothing.
     */
    fun showConfirmDialog(msg: String?){
        msg?.let {
            if(it.length>0){
                BaseConfirmDialog.newInstanceWithOptions(
                    msg,
                    false,
                    false,
                    ConfirmDialogCallback()).show(childFragmentManager, "");
            }
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)

        pageViewModel.apply {
            observe(this.checkedBillInfo, CheckedBillCallback);
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The generic type on this cast is not checked at runtime.
        bbsRecyclerView = (this.getBinding() as PdaPickRepeatCheckBillDetailFragmentLayoutBinding).recyclerView as BBSRecyclerView2<PdaPickBillInfo>
        // The 20dp bottom padding is converted to pixels for the screen density.
        bbsRecyclerView.recyclerView.setPadding(0, 0, 0, ScreenUtils.dip2px(mContext, 20f));

        // The observer registered here is removed in onDestroy, so the lateinit adapter must exist
        // by then or that call throws.
        adapter = RepeatCheckAdapter(mContext);
        adapter.registerAdapterDataObserver(adapterDataObserver)

        bbsRecyclerView.setBBSAdapter(adapter).setRefreshEnable(false).setLoadMoreEnable(false)
            .setInitStatus(1).setEmptyText("暂无商品")
            .setEmptyImageRes(R.drawable.pda_pick_no_data_icon)
            .setEmptyClickCallback(EmptyClickCallback())
            .build()
    }

    private lateinit var bbsRecyclerView: BBSRecyclerView2<PdaPickBillInfo>
    private lateinit var adapter: RepeatCheckAdapter

    override fun getLayoutId(): Int {
        return R.layout.pda_pick_repeat_check_bill_detail_fragment_layout;
    }

    /**
     * Only onChanged is overridden, so whole-list change notifications post dataChanged, while
     * item range insert, remove or change notifications do not.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The safe call skips posting when dataChanged is null.
            pageViewModel.dataChanged?.postValue(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }
}
