/*
 * Shows a rechecked bill's goods and sends the whole bill after a single confirmation. The bill
 * number arrives through takeBillNumber. loadBillInfo, reloadData and a tap on the bill-number
 * area all run the same detail query, and the rows only display data. A successful save shows the
 * message and closes with RESULT_OK through closeWhenSaved, which makes the calling list reload.
 */
package com.daldenia.app.pick.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickSendProductBillListItemLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickSendProductLayoutBinding
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickSendProductViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import router.Route

/**
 * 拣货发货页(通过Intent带入单号)：显示已复核单据的商品与分配/发货统计，确认后整单发货。
 */
@Route(path = "pdapicksendproductdetail")
class PdaPickSendProductActivity :
    PdaPickBaseBillDetailActivity<PdaPickSendProductLayoutBinding, PdaPickSendProductViewModel>() {

    override fun getLayoutId(): Int = R.layout.pda_pick_send_product_layout

    override fun getPageViewModel(): PdaPickSendProductViewModel =
        getActivityViewModel(PdaPickSendProductViewModel::class.java)

    override fun buildViewConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .addBindingParam(BR.vm, mPageViewModelPda)
            .addBindingParam(BR.click, ClickHandler())
    }

    /**
     * The rows are read-only, so the adapter binds only the line and its position flags.
     */
    override fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo> = SendProductAdapter(mContext)

    override fun realInitView(view: View?) {
        // The send screen scans no goods; the base still wires a scanner input, so it gets one
        // that is not shown.
        mInputEditText = EditText(mContext)
        mAppBarLayout = binding.appBarLayout
        mFiliterView = binding.viewBottom
        @Suppress("UNCHECKED_CAST")
        mRecyclerView = binding.bbsRecyclerView as BBSRecyclerView2<PdaPickBillInfo>
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // Runs after the base initData; without a number, the message is shown and the screen
        // closes.
        takeBillNumber("发货单单号不能为空")
    }

    override fun loadBillInfo() {
        mPageViewModelPda.request.queryBillDetail()
    }

    /** The whole bill is sent at once, so a reload just queries the bill again. */
    override fun reloadData() {
        loadBillInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        closeWhenSaved("发货成功")
    }

    inner class ClickHandler : PdaPickBaseBillDetailActivity<PdaPickSendProductLayoutBinding, PdaPickSendProductViewModel>.ClickHandler() {

        /** Queries the bill again (the bill-number area). */
        fun onInputBillClick() {
            // A tap on the bill-number area reloads the bill; it does not change the number.
            reloadData()
        }

        /** Sends the bill after confirmation. */
        fun onActionClick() {
            // In this class, saveBill is reached only through this confirmation.
            confirmThen(supportFragmentManager, "是否确认发货？") {
                mPageViewModelPda.request.saveBill()
            }
        }

        /** Shows the bill remark. */
        fun onInfoAreaClick() {
            showRemark()
        }
    }

    inner class SendProductAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>(context) {

        private val itemViewType = 0x00020021

        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == itemViewType) return R.layout.pda_pick_send_product_bill_list_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun getDataItemViewType(position: Int): Int = itemViewType

        /**
         * The whole bill comes in one query, so paging and the footer are off.
         */
        override fun isLoadMoreEnabled(): Boolean = false

        override fun isFooterEnabled(): Boolean = false

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding !is PdaPickSendProductBillListItemLayoutBinding) return
            binding.vm = data[dataPosition]
            // Example: with three lines, position 0 gets isFirst, position 2 gets isBottom and
            // position 1 gets neither; a single line gets both.
            binding.isFirst = dataPosition == 0
            binding.isBottom = dataPosition == dataSize - 1
        }
    }
}
