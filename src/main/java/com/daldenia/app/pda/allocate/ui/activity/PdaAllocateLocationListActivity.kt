/*
 * Shows the locations of one goods in one department and returns the one tapped. A caller opens it
 * through start, which routes the department, goods and direction as extras. bindData copies them
 * into the view model's fields and only then asks its request to load locations, so the load sees
 * them. Rows are bound by LocationAdapter, whose listener puts the tapped PdaLocationInfo under
 * KEY_LOCATION with RESULT_OK and finishes; getLocationInfo reads it back in the caller's
 * onActivityResult.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel
import com.daldenia.app.pda.databinding.PdaAllocateLocationListItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaAllocateLocationListLayoutBinding
import com.daldenia.app.pda.model.PdaLocationInfo
import router.Route

/**
 * Picks the location (储位) of an allocate line: the locations of the out (or in) department
 * for the goods, with the stock at each. A tap returns the location; read it with
 * getLocationInfo.
 */
@Route(path = "allocatelocationlist")
class PdaAllocateLocationListActivity : JPBaseActivity<PdaAllocateLocationListLayoutBinding>() {

    companion object {
        /**
         * Extra keys shared by start, bindData and getLocationInfo; the caller and this screen
         * must use the same strings.
         */
        const val KEY_LOCATION = "key_location"
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_GOODS_CODE = "key_goods_code"
        const val KEY_BILL_DIRECTION = "key_bill_direction"

        /** Opens the picker for the goods in deptCode; the result comes to requestCode. */
        fun start(activity: Activity, requestCode: Int, deptCode: String?, goodsCode: String?, billDirection: Int = 1) {
            Router.getInstance().build("allocatelocationlist")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_GOODS_CODE, goodsCode)
                .withInt(KEY_BILL_DIRECTION, billDirection)
                .navigation(activity, requestCode)
        }

        /** The location picked, or null when the result carries none. */
        fun getLocationInfo(data: Intent?): PdaLocationInfo? = data?.getParcelableExtra(KEY_LOCATION)
    }

    /** A tap on a location row. */
    interface ItemClickListener {
        fun onItemClick(info: PdaLocationInfo?)
    }

    /**
     * Set in initViewModel; getDataBindingConfig and bindData both read it, so they rely on
     * initViewModel having run first, or the lateinit access throws.
     */
    private lateinit var mPageViewModel: PdaAllocateLocationListViewModel

    override fun getLayoutId(): Int = R.layout.pda_allocate_location_list_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateLocationListViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.vm, mPageViewModel)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Refresh and load-more are turned off, so this screen makes no paged requests of its own
        // beyond the load in bindData.
        binding.recyclerView.setBBSAdapter(LocationAdapter(this, object : ItemClickListener {
            override fun onItemClick(info: PdaLocationInfo?) {
                // A null info is put as is, so getLocationInfo then returns null and a caller
                // using ?.let changes nothing.
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_LOCATION, info))
                finish()
            }
        }))
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.dept_code.set(intent.getStringExtra(KEY_DEPT_CODE))
        mPageViewModel.goods_code.set(intent.getStringExtra(KEY_GOODS_CODE))
        // 1 is the same default that start uses, so a missing extra behaves like a call made
        // without billDirection.
        mPageViewModel.billDirection.set(intent.getIntExtra(KEY_BILL_DIRECTION, 1))
        mPageViewModel.request.loadLocations()
    }

    private class LocationAdapter(context: Context, private val listener: ItemClickListener) :
        PdaPickAdapter<PdaLocationInfo>(context, R.layout.pda_allocate_location_list_item_layout, null) {

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            // Any other binding type is ignored, so a row of a different layout stays unbound.
            if (binding is PdaAllocateLocationListItemLayoutBinding) {
                binding.setVm(data[position])
                binding.setClick(listener)
                // Binds now rather than on the next frame, so a recycled row does not briefly show
                // the previous location.
                binding.executePendingBindings()
            }
        }
    }
}
