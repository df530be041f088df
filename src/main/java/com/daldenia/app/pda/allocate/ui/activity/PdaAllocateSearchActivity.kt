/*
 * Collects a search condition for the allocate home lists and returns it as the activity result.
 * On a first start, initData copies the incoming extras into the view model, and from then on the
 * view model holds every edit. Date taps go through pickDate. Store taps open the department list
 * for a result, which onActivityResult writes into the out or in side. Both 确定 and the search
 * action pack the view model into the result through returnCondition. The time range is a
 * two-element array [start, end] in which 0 means that bound is unset.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSearchViewModel
import com.daldenia.app.pda.databinding.PdaAllocateSearchLayoutBinding
import com.daldenia.app.pda.model.PdaDepartment
import router.Route
import java.util.Calendar

/**
 * Search of the allocate home lists: date range, outgoing and incoming store, bill number, goods
 * and remark. The condition comes in and goes back under the key_* extras the home reads
 * (PdaAllocateHomeBaseActivity.startSearchActivity / applySearchResult); "reset" returns
 * key_is_reset = true.
 */
@Route(path = "padallocatesearch")
class PdaAllocateSearchActivity : JPBaseActivity<PdaAllocateSearchLayoutBinding>() {

    companion object {
        const val KEY_START_TIME = "key_start_time"
        const val KEY_END_TIME = "key_end_time"
        const val KEY_DEPARTMENT_OUT = "key_department_out"
        const val KEY_DEPARTMENT_IN = "key_department_in"
        const val KEY_BILL_NUM = "key_bill_num"
        const val KEY_GOODS = "key_goods"
        const val KEY_REMARK = "key_remark"
        const val KEY_INDEX = "key_index"
        const val KEY_IS_RESET = "key_is_reset"
        const val KEY_DEPARTMENT_SCENE = "key_department_scene"

        /** Extra of the department list screen: which side is chosen (1 out, 2 in). */
        const val KEY_DEPARTMENT_TYPE = "key_allocate_scene"
        /** Extra the department list screen returns the chosen department in. */
        const val KEY_DEPARTMENT = "key_department"

        private const val REQUEST_OUT_DEPARTMENT = 0x2101
        private const val REQUEST_IN_DEPARTMENT = 0x2102
    }

    private lateinit var mPageViewModel: PdaAllocateSearchViewModel

    /**
     * Scene the caller passed in, forwarded unchanged to the department list.
     */
    private var departmentScene = 0

    inner class ClickHandler {

        fun onBackClick(view: View?) {
            finish()
        }

        fun onSearchClick(view: View?) {
            returnCondition()
        }

        /** true: 确定 (return the condition); false: 重置 (return a reset). */
        fun onActionClick(confirm: Boolean) {
            if (confirm) {
                returnCondition()
            } else {
                // The reset result has no other extras, so any edits made on this screen are
                // dropped.
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_IS_RESET, true))
                finish()
            }
        }

        fun onStartTimeClick(view: View?) {
            pickDate(0)
        }

        fun onEndTimeClick(view: View?) {
            pickDate(1)
        }

        fun onOutgoingClick(view: View?) {
            chooseDepartment(1, REQUEST_OUT_DEPARTMENT)
        }

        fun onIncomingClick(view: View?) {
            chooseDepartment(2, REQUEST_IN_DEPARTMENT)
        }

        /** The bill number row was tapped: the row becomes the current one. */
        fun onBillNumClick(view: View?) {
            mPageViewModel.index.set(1)
        }

        fun onGoodsClick(view: View?) {
            mPageViewModel.index.set(2)
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_allocate_search_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateSearchViewModel::class.java)
        return mPageViewModel
    }

    /**
     * The layout binds vm to the page view model and click to a new ClickHandler.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        val data = intent ?: return
        // This is read before the savedInstanceState check because it is a plain field, so a
        // recreated activity must read it again.
        departmentScene = data.getIntExtra(KEY_DEPARTMENT_SCENE, 0)
        // Only a first start takes the extras; after a recreation the view model keeps the edits.
        if (savedInstanceState != null) return
        // A missing extra reads as 0, which the rest of the screen treats as an unset bound.
        mPageViewModel.time.value = arrayOf(
            data.getLongExtra(KEY_START_TIME, 0L),
            data.getLongExtra(KEY_END_TIME, 0L)
        )
        mPageViewModel.outDepartment.value = data.getParcelableExtra(KEY_DEPARTMENT_OUT)
        mPageViewModel.inDepartment.value = data.getParcelableExtra(KEY_DEPARTMENT_IN)
        mPageViewModel.billNum.value = data.getStringExtra(KEY_BILL_NUM)
        mPageViewModel.goods.value = data.getStringExtra(KEY_GOODS)
        mPageViewModel.remark.value = data.getStringExtra(KEY_REMARK)
        mPageViewModel.index.set(data.getIntExtra(KEY_INDEX, 0))
    }

    /**
     * which 0 is the start day (from 00:00:00), 1 the end day (to 23:59:59). A start after the end
     * moves the other bound to the same day.
     */
    private fun pickDate(which: Int) {
        // With no array yet, both bounds count as unset.
        val times = mPageViewModel.time.value ?: arrayOf(0L, 0L)
        // An unset bound opens the dialog on today's date.
        val current = times.getOrNull(which)?.takeIf { it > 0 } ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                // clear() drops the time fields, so picked is local midnight of the chosen day.
                clear()
                set(year, month, day)
                if (which == 1) {
                    // For the end bound, next midnight minus 1 ms gives the last millisecond. For
                    // example, picking 10 March gives 11 March 00:00 minus 1 ms, which is 10 March
                    // 23:59:59.999.
                    add(Calendar.DAY_OF_MONTH, 1)
                    add(Calendar.MILLISECOND, -1)
                }
            }.timeInMillis
            // These bounds come from the array captured when the dialog was opened.
            var start = times.getOrNull(0) ?: 0L
            var end = times.getOrNull(1) ?: 0L
            if (which == 0) {
                start = picked
                // Only a set end (>0) earlier than the new start is moved. For example, an end of
                // 5 March 23:59:59.999 with a picked start of 8 March becomes 8 March
                // 23:59:59.999. An unset end stays 0.
                if (end in 1 until start) end = endOfDay(start)
            } else {
                end = picked
                // An unset start (0) is never greater than end, so it stays unset.
                if (start > end) start = startOfDay(end)
            }
            // A new array is posted, so observers receive the change.
            mPageViewModel.time.value = arrayOf(start, end)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * The start of the day plus 86,399,999 ms.
     */
    private fun endOfDay(time: Long): Long = startOfDay(time) + 24L * 60 * 60 * 1000 - 1

    /**
     * The type tells the list which side is being chosen, and requestCode tells onActivityResult
     * which side to fill.
     */
    private fun chooseDepartment(type: Int, requestCode: Int) {
        Router.getInstance().build("pdadepartmentlist")
            .withInt(KEY_DEPARTMENT_SCENE, departmentScene)
            .withInt(KEY_DEPARTMENT_TYPE, type)
            .navigation(this, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one with no data, keeps the current choice.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // If the result carries no department this is null, and the chosen side is cleared.
        val department = data.getParcelableExtra<PdaDepartment>(KEY_DEPARTMENT)
        when (requestCode) {
            REQUEST_OUT_DEPARTMENT -> mPageViewModel.outDepartment.value = department
            REQUEST_IN_DEPARTMENT -> mPageViewModel.inDepartment.value = department
        }
    }

    /**
     * An unset bound (0 or missing) is left out of the result, so the reader gets its own
     * getLongExtra default. Departments are put even when null. Text is trimmed, and null text
     * stays null.
     */
    private fun returnCondition() {
        val times = mPageViewModel.time.value
        val intent = Intent().apply {
            times?.getOrNull(0)?.takeIf { it > 0 }?.let { putExtra(KEY_START_TIME, it) }
            times?.getOrNull(1)?.takeIf { it > 0 }?.let { putExtra(KEY_END_TIME, it) }
            putExtra(KEY_DEPARTMENT_OUT, mPageViewModel.outDepartment.value)
            putExtra(KEY_DEPARTMENT_IN, mPageViewModel.inDepartment.value)
            putExtra(KEY_BILL_NUM, mPageViewModel.billNum.value?.trim())
            putExtra(KEY_GOODS, mPageViewModel.goods.value?.trim())
            putExtra(KEY_REMARK, mPageViewModel.remark.value?.trim())
            // A null index is sent as 0.
            putExtra(KEY_INDEX, mPageViewModel.index.get() ?: 0)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
