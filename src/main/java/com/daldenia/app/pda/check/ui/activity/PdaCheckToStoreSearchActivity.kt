/*
 * Edits one PdaSearchCondition held in the view model's condition LiveData and returns it to the
 * caller on confirm. initData seeds it with a copy of the incoming condition, or a new one if
 * there is none. Every change then goes through update(), which changes the current object and
 * assigns it back. A quick option sets both bounds at once, and the date picker sets one bound and
 * clears the quick option. The supplier comes from the provider list's result.
 */
package com.daldenia.app.pda.check.ui.activity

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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel
import com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBinding
import com.daldenia.app.pda.model.PdaProvider
import com.daldenia.app.pda.model.PdaSearchCondition
import router.Route
import java.util.Calendar

/**
 * Search of the receiving / return bill lists: a quick date range (options 1–4: today, 7, 30 and
 * 90 days) or a start and end day, the supplier, goods, remark and bill number. The condition comes
 * in and goes back under key_condition (PdaCheckHomeBaseActivity.applySearchResult).
 */
@Route(path = "checkstoresearch")
class PdaCheckToStoreSearchActivity : JPBaseActivity<PdaCheckToStoreSearchLayoutBinding>() {

    companion object {
        const val KEY_CONDITION = "key_condition"
        const val KEY_BILL_DIRECTION = "key_bill_direction"

        /**
         * The only code this screen waits on, checked in onActivityResult.
         */
        private const val REQUEST_PROVIDER = 0x2201

        /** Days back from today that the quick options 1–4 cover. */
        private val OPTION_DAYS = intArrayOf(0, 6, 29, 89)

        /**
         * As a field, launcher can be read directly from Java as
         * PdaCheckToStoreSearchActivity.launcher.
         */
        @JvmField
        val launcher = Launcher()
    }

    /** Opens the search with the home's current condition; the result comes to requestCode. */
    class Launcher {
        /**
         * The bill direction and the current condition travel as extras under this class's keys.
         */
        fun launch(activity: Activity, requestCode: Int, billDirection: Int, condition: PdaSearchCondition?) {
            Router.getInstance().build("checkstoresearch")
                .withInt(KEY_BILL_DIRECTION, billDirection)
                .withParcelable(KEY_CONDITION, condition)
                .navigation(activity, requestCode)
        }
    }

    private lateinit var mPageViewModel: PdaCheckToStoreSearchViewModel

    /**
     * Bound to the layout as BR.click; the DividerN names match the rows listed in their comments.
     */
    inner class ClickHandler {

        fun onBackClick(view: View?) {
            finish()
        }

        fun onConfirmClick(view: View?) {
            // Returns the edited condition, or a new empty one if none is set; back leaves without
            // any result.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_CONDITION, condition()))
            finish()
        }

        /**
         * The option number is 1-based and indexes OPTION_DAYS at index − 1.
         */
        fun onFirstOptionClick(view: View?) = chooseOption(1)

        fun onSecondOptionClick(view: View?) = chooseOption(2)

        fun onThirdOptionClick(view: View?) = chooseOption(3)

        fun onFourthOptionClick(view: View?) = chooseOption(4)

        /** The start day row. */
        fun onDivider8Click(view: View?) = pickDate(0)

        /** The end day row. */
        fun onDivider7Click(view: View?) = pickDate(1)

        /** The supplier row. */
        fun onDivider6Click(view: View?) {
            PdaCheckToStoreProviderListActivity.navigate(this@PdaCheckToStoreSearchActivity, REQUEST_PROVIDER)
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_check_to_store_search_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckToStoreSearchViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // On recreation the view model's current value is kept, so the incoming condition does not
        // overwrite edits.
        if (savedInstanceState != null) return
        val condition = intent?.getParcelableExtra<PdaSearchCondition>(KEY_CONDITION)
        // Works on a copy so the caller's condition stays untouched until confirm; no extra gives
        // an empty condition.
        mPageViewModel.condition.value = condition?.copy() ?: PdaSearchCondition()
    }

    private fun condition(): PdaSearchCondition = mPageViewModel.condition.value ?: PdaSearchCondition()

    private fun update(change: PdaSearchCondition.() -> Unit) {
        // The object is changed in place and then assigned again so the LiveData observers see the
        // change.
        mPageViewModel.condition.value = condition().apply(change)
    }

    private fun chooseOption(index: Int) {
        val end = endOfDay(System.currentTimeMillis())
        // Example: option 2 gives end = today 23:59:59.999 and start = today 00:00 minus 6 × DAY,
        // which covers seven calendar days including today; option 1 covers today only.
        val start = startOfDay(end) - OPTION_DAYS[index - 1] * DAY
        update {
            this.index = index
            startTime = start
            endTime = end
        }
    }

    /** which 0 is the start day (from 00:00:00), 1 the end day (to 23:59:59); a day picked clears the quick option. */
    private fun pickDate(which: Int) {
        // A bound that is null or not positive opens the dialog on today.
        val current = (if (which == 0) condition().startTime else condition().endTime)
            ?.takeIf { it > 0 } ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                // clear() zeroes the time fields, so picked is 00:00:00.000 local time on the
                // chosen day; the month is 0-based in both the dialog and Calendar.
                clear()
                set(year, month, day)
            }.timeInMillis
            update {
                // index 0 means no quick option; an end day is stretched to its last millisecond,
                // so bills from that day are included.
                index = 0
                if (which == 0) startTime = picked else endTime = endOfDay(picked)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Keeps the date of time and sets the local time of day to midnight.
     */
    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Example: any time on a day gives that day's midnight + 86,400,000 − 1, which is
     * 23:59:59.999.
     */
    private fun endOfDay(time: Long): Long = startOfDay(time) + DAY - 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_PROVIDER) {
            // A missing extra yields null, which clears the supplier.
            val provider = data.getParcelableExtra<PdaProvider>(PdaCheckToStoreProviderListActivity.PROVIDER_EXTRA_KEY)
            update { this.provider = provider }
        }
    }
}

/**
 * The length of one day in milliseconds, 86,400,000.
 */
private const val DAY = 24L * 60 * 60 * 1000
