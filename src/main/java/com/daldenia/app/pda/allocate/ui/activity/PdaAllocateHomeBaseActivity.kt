/*
 * Base activity for the PDA allocate home pages, holding a subclass-supplied page view model and a
 * permission view model, and keeping the page's search condition in step with the search screen.
 * startSearchActivity packs the current condition into extras under the same keys that
 * applySearchResult later reads back. onActivityResult then posts either a rebuilt condition or a
 * default one to the page view model's condition. The class also caches findViewById lookups per
 * id and clears AllocateConfigHolder's holder when destroyed.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateHomeBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocatePermissionViewModel
import com.daldenia.app.pda.model.PdaDepartment
import com.daldenia.app.pda.model.PdaSearchCondition
import config.AllocateConfigHolder

abstract class PdaAllocateHomeBaseActivity<B : ViewDataBinding, T : PdaAllocateHomeBaseViewModel> : JPBaseActivity<B>() {

    /**
     * Created lazily on the first findCachedView call; clearViewCache empties it but keeps the
     * map.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Assigned only in getViewModel; reading it before that runs throws.
     */
    lateinit var mPageViewModel: T
    /**
     * Assigned only in getViewModels; both accessors below return this instance.
     */
    lateinit var mPdermission: PdaAllocatePermissionViewModel

    /** The permission view model under the names the home pages use. */
    val permissionViewModel: PdaAllocatePermissionViewModel
        get() = mPdermission
    val sharedViewModel: PdaAllocatePermissionViewModel
        get() = mPdermission

    companion object {
        const val REQUEST_BILL = 10001
        const val REQUEST_SEARCH = 10002
    }

    /**
     * Each call asks the subclass again and overwrites the stored page view model.
     */
    override fun getViewModel(): T {
        mPageViewModel = getPageViewModel()
        return mPageViewModel
    }

    override fun getViewModels(): Array<out JPBaseViewModel?> {
        mPdermission = getActivityViewModel(PdaAllocatePermissionViewModel::class.java)
        return arrayOf(mPdermission)
    }

    abstract fun getPageViewModel(): T

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the current condition untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_BILL) {
            // Comparing with true covers null data, which falls to applySearchResult, where every
            // extra then reads as null.
            if (data?.getBooleanExtra(
                    "key_is_reset",
                    false
                ) == true
            ) { // 重置
                resetCondition()
            } else {    // 更新条件
                applySearchResult(data)
            }
        } else if (requestCode == REQUEST_SEARCH) {
            // Posting the unchanged value re-notifies LiveData observers, so pages react as if the
            // condition were new.
            mPageViewModel.condition.postValue(mPageViewModel.condition.value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears shared holder contents whenever any subclass activity is destroyed.
        AllocateConfigHolder.holder.get().clear()
    }

    private fun resetCondition() {
        val condition = PdaSearchCondition()
        mPageViewModel.condition.postValue(condition)
    }

    /**
     * 更新查询条件
     */
    private fun applySearchResult(data: Intent?) {
        // Missing extras give 0 for the times and index, and null for the others.
        val startTime =  data?.getLongExtra("key_start_time", 0L)
        val endTime =  data?.getLongExtra("key_end_time", 0L)
        val outDepartment =  data?.getParcelableExtra<PdaDepartment>("key_department_out")
        val inDepartment =  data?.getParcelableExtra<PdaDepartment>("key_department_in")
        val billNum =  data?.getStringExtra("key_bill_num")
        val goods =  data?.getStringExtra("key_goods")
        val remark =  data?.getStringExtra("key_remark")
        val index =  data?.getIntExtra("key_index", 0)

        val condition = PdaSearchCondition(
            startTime = startTime,
            endTime = endTime,
            billNum = billNum,
            index = index,
            outDepartment = outDepartment,
            inDepartment = inDepartment,
            goods = goods,
            remark = remark
        )
        mPageViewModel.condition.postValue(condition)
    }

    fun startSearchActivity(departmentScene: Int) {
        // The keys match the ones applySearchResult reads, so an unchanged return rebuilds the
        // same condition.
        startActivityForResult(Intent(mContext, PdaAllocateSearchActivity::class.java).apply {
            putExtra("key_start_time", mPageViewModel.condition.value?.startTime)
            putExtra("key_end_time", mPageViewModel.condition.value?.endTime)
            putExtra("key_department_out", mPageViewModel.condition.value?.outDepartment)
            putExtra("key_department_in", mPageViewModel.condition.value?.inDepartment)
            putExtra("key_bill_num", mPageViewModel.condition.value?.billNum)
            putExtra("key_goods", mPageViewModel.condition.value?.goods)
            putExtra("key_remark", mPageViewModel.condition.value?.remark)
            putExtra("key_index", mPageViewModel.condition.value?.index)
            putExtra("key_department_scene", departmentScene)
        }, REQUEST_BILL)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }


    open fun findCachedView(mapId:Int):View?{
        if(viewCache==null){
            viewCache=HashMap()
        }
        var view:View? = viewCache?.get(mapId)
        // A null lookup result is cached but still counts as a miss, so findViewById runs again on
        // the next call for that id.
        if(view==null){
            view=findViewById(mapId)
            viewCache?.put(mapId,view) // 缓存
        }
        return view
    }
}
